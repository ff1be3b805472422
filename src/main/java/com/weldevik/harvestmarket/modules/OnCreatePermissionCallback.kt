package com.weldevik.harvestmarket.modules

import com.weldevik.harvestmarket.callbacks.PermissionCallback

/**
 * Only the grant callback is overridden, and it ignores requestCode.
 */
internal class OnCreatePermissionCallback : PermissionCallback {
    override fun onPermissionsGranted(requestCode: Int) {
        // Nothing to do once the permissions are granted.
    }
}
