/*
 * Callback for dialog closings: dismissed must be implemented, while dismissedReturnToHome has an
 * empty default that implementers may override.
 */
package com.weldevik.harvestmarket.callbacks

import com.weldevik.harvestmarket.models.StoreModel
import com.weldevik.harvestmarket.variables.StoreType

interface DialogDismissCallback {
    /*
    Invoked when dialog dismissed is triggered
     */
    fun dismissed(returnData: Any?)

    fun dismissedReturnToHome(store: StoreModel?, storeType: StoreType, isUpdated: Boolean) {

    }
}
