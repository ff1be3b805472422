/*
 * Handles the store list dialog closing by showing the chosen store's appTitle1 in the profile
 * store name field.
 */
package com.weldevik.harvestmarket.modules.settings.profile

import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.models.StoreModel

/**
 *
 * Dialog dismissal callback
 */
class StoreListDialogCallback(private val fragment: ProfileFragment):DialogDismissCallback {

    override fun dismissed(returnData: Any?) {
        // Only a StoreModel result changes the field. A null result or data of any other type
        // leaves the current text as it is.
        if (returnData != null && returnData is StoreModel) {
            fragment.binding.profileStoreName.setText(
                String.format(
                    "%s",
                    returnData.appTitle1
                )
            )
        }
    }
}
