/*
 * Lets the user request a password-reset email. The host context is captured in onAttach and must
 * implement OnBoardLoginActivityInterface, because it is cast to that interface and later used to
 * switch to the login fragment. onCreateView inflates the binding, pre-fills the email from an
 * optional "email" argument and routes clicks to onClick. A tap on the send button validates the
 * address, shows the loader and checks connectivity, and only then asks CustomerViewModel to reset
 * the password. The observer attached afterwards hides the loader and reports the result.
 */
package com.weldevik.harvestmarket.modules.login.forgotpwd

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CustomerViewModel
import com.weldevik.harvestmarket.databinding.FragmentForgotPasswordBinding
import com.weldevik.harvestmarket.modules.login.OnBoardLoginActivityInterface
import com.weldevik.harvestmarket.network.ConnectivityReceiver
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.validation.FieldValidator
import com.weldevik.harvestmarket.variables.FragmentId

class ForgotPasswordFragment : Fragment(), View.OnClickListener {
    private val simpleName = "ForgotPasswordFragment"
    private lateinit var onBoardLoginActivityInterface: OnBoardLoginActivityInterface
    private lateinit var binding: FragmentForgotPasswordBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    /**
     * Reads localContext, so it must run after onAttach. The email box is filled only when the
     * arguments bundle exists and holds a non-null "email" string.
     */
    private fun initView() {
        binding.tlInputEmailLayout.hint =
            ChangeCase.toTitleCase(localContext.getString(R.string.email))
        arguments?.let {
            if (it.getString("email") != null) {
                val strEmail = it.getString("email")
                binding.tedEmailBox.setText(strEmail)
            }
        }
    }

    private fun onClickListener() {
        // Hands this fragment to the layout's binding variable, and the when in onClick tells the
        // views apart by id.
        binding.onClick = this
    }

    private fun resetPasswordApiCall(email: String) {
        val resetPwdViewModelFactory =
            CustomerViewModel.Factory(
                requireActivity().application
            )
        // The provider is scoped to this fragment, so later taps get the same CustomerViewModel
        // instance instead of a new one.
        val resetPwdViewModel =
            ViewModelProvider(this, resetPwdViewModelFactory)[CustomerViewModel::class.java]

        resetPwdViewModel.resetPasswordVMProcess(email)
        // The observer is attached after the request starts. The `!!` below requires observable to
        // be non-null by then and throws otherwise.
        observeViewModelResetPwd(resetPwdViewModel)
    }

    private fun observeViewModelResetPwd(resetPwdViewModel: CustomerViewModel) {
        // A null response shows no message, but the loader is still switched off at the end of
        // every emission.
        resetPwdViewModel.observable!!.observe(this) { apiResponse ->
            apiResponse?.let { forgotPwdResponse ->
                if (forgotPwdResponse.isSuccessful) {
                    NotifyUser.notifySuccess(
                        requireActivity(),
                        forgotPwdResponse.message,
                        null
                    )
                    // After a successful request the host replaces this screen with the login
                    // fragment.
                    onBoardLoginActivityInterface.setFragment(FragmentId.LoginFragmentId)
                } else {
                    // If we get an unsuccessful response from Api.
                    NotifyUser.notifyError(
                        requireActivity(),
                        forgotPwdResponse.message,
                        null
                    )
                }
            }
            /* dismiss the loader : set the loader to be Off */
            binding.loaderOn = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement the interface. The same object
        // is also kept as a Context and as an Activity.
        onBoardLoginActivityInterface = context as OnBoardLoginActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_btn_send_email -> {
                // A null Editable becomes an empty string, so the validator always receives a
                // String.
                val strEmail: String = binding.tedEmailBox.text?.toString() ?: ""

                if (FieldValidator.isEmail(strEmail)) {
                    /** If email is valid, then make an api-call to request reset-pwd-link */
                    /* set loader to be On */
                    binding.loaderOn = true
                    // The loader is turned on before this check, so the offline branch has to turn
                    // it off again.
                    if (ConnectivityReceiver.isConnected(localContext)) {
                        resetPasswordApiCall(strEmail)
                    } else {
                        binding.loaderOn = false
                        NotifyUser.notifyInternetUnavailable(requireActivity(), null)
                    }
                } else {
                    NotifyUser.notifyError(
                        requireActivity(),
                        resources.getString(R.string.invalid_email),
                        null
                    )
                }
            }
            // Pops the top entry of the parent fragment manager's back stack. Nothing happens if
            // the stack is empty.
            R.id.tv_link_back -> {
                // Go back on click back
                parentFragmentManager.popBackStack()
            }
        }
    }
}
