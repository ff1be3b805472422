/*
 * Holds whether the delete-account confirmation dialog is shown, as a StateFlow that starts at
 * false. The two methods set it to true or false. Setting the value it already holds emits nothing
 * new, so repeated opens or dismissals don't reach collectors again.
 */
package com.weldevik.harvestmarket.modules.settings.profile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 *
 * Following view model to manage visibility of Delete Account Confirmation Dialog.
 */
class DeleteAccountConfirmationDialogViewModel : ViewModel() {

    private val showDeleteAccountConfirmationDialogFlow = MutableStateFlow(false)
    /**
     * A read-only view, so only this class can change visibility.
     */
    val showDialog: StateFlow<Boolean> = showDeleteAccountConfirmationDialogFlow.asStateFlow()

    fun onOpenDialogClicked() {
        showDeleteAccountConfirmationDialogFlow.value = true
    }

    fun onDialogDismiss() {
        showDeleteAccountConfirmationDialogFlow.value = false
    }
}
