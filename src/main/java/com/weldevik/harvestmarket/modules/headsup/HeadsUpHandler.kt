package com.weldevik.harvestmarket.modules.headsup

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.login.OnBoardLoginActivity
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.MenuHandler

/**
 * The sign-in prompt for guests: it names the feature that is closed to them and offers to log in
 * or register.
 */
object HeadsUpHandler {

    private const val TAG = "GuestHeadsUp"

    /**
     * An empty message names no feature ("this feature"). Nothing is shown without a fragment
     * manager or while a prompt is already showing.
     */
    fun guestHeadsUp(fragmentManager: FragmentManager?, message: String?) {
        if (fragmentManager == null || fragmentManager.findFragmentByTag(TAG) != null) return
        GuestHeadsUpDialog().apply { arguments = bundleOf("message" to message) }.show(fragmentManager, TAG)
    }

    class GuestHeadsUpDialog : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val message = arguments?.getString("message")
            val feature = if (message.isNullOrEmpty()) getString(R.string.feature) else message
            val loginOrRegister = ChangeCase.toTitleCase(getString(R.string.login_or_register))
            return AlertDialog.Builder(requireContext())
                .setTitle(loginOrRegister)
                .setMessage(getString(R.string.guest_heads_up, feature))
                .setPositiveButton(loginOrRegister) { _, _ -> loginOrRegister() }
                .setNegativeButton(ChangeCase.toTitleCase(getString(R.string.not_now)), null)
                .create()
        }

        /**
         * Takes the side menu's "login or register" path, which clears the guest's data and opens
         * the login screen; outside MainActivity the login screen is opened directly.
         */
        private fun loginOrRegister() {
            val activity = requireActivity()
            val menu = MenuHandler.getModule(activity, R.string.login_or_register)
            if (menu != null && activity is MainActivity) {
                MenuHandler.menuClicked(menu, activity, activity)
            } else {
                startActivity(Intent(activity, OnBoardLoginActivity::class.java))
                activity.finish()
            }
        }
    }
}
