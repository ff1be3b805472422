package com.weldevik.harvestmarket.modules.settings.profile

/**
 *
 * Delete Account confirmation dialog action settings.
 */
class DeleteAccountDismissAction(private val fragment: ProfileFragment) : () -> Unit {
    /**
     * This only hides the dialog; no account request is made.
     */
    override fun invoke() {
        fragment.deleteAccountDialogViewModel.onDialogDismiss()
    }
}
