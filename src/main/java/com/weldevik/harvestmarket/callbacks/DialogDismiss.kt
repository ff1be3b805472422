package com.weldevik.harvestmarket.callbacks

/**
 * The updated flag tells the caller whether anything changed while the dialog was open.
 */
interface DialogDismiss{
    /*
    Invoked when dialog dismissed is triggered
     */
    fun onDialogDismissed(updated: Boolean)
}
