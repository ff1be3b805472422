/*
 * A single callback that receives the request code of a granted permission request.
 */
package com.weldevik.harvestmarket.callbacks

interface PermissionCallback{
    fun onPermissionsGranted(requestCode: Int)
}
