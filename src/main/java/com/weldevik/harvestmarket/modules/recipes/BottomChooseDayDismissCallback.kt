package com.weldevik.harvestmarket.modules.recipes

import com.weldevik.harvestmarket.callbacks.DialogDismissCallback

class BottomChooseDayDismissCallback : DialogDismissCallback {
    /**
     * Required by DialogDismissCallback; any returnData is ignored.
     */
    override fun dismissed(returnData: Any?) {
        // Nothing to do when the dialog is dismissed
    }
}
