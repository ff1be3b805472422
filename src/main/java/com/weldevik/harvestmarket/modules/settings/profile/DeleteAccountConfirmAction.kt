/*
 * Runs when the user confirms account deletion. It starts the fragment's delete request first and
 * then hides the confirmation dialog.
 */
package com.weldevik.harvestmarket.modules.settings.profile

class DeleteAccountConfirmAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.deleteAccountApiCall()
        fragment.deleteAccountDialogViewModel.onDialogDismiss()
    }
}
