package com.weldevik.harvestmarket.modules.recipes

import com.weldevik.harvestmarket.callbacks.DialogDismissCallback

class MeatBallBottomChooseDayCallback1 : DialogDismissCallback {
    /**
     * returnData is ignored, so whatever the sheet hands back on dismissal is dropped.
     */
    override fun dismissed(returnData: Any?) {
        // Nothing to do when the choose-day sheet is dismissed
    }
}
