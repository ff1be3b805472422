/*
 * Login screen of the onboarding flow: it checks the email and password fields, then logs in
 * through CustomerViewModel or signs up a guest through CustomerTask. On success, local app data
 * is wiped and the returned customer is stored in AppPreferences. A guest then moves on to store
 * selection inside the host. A registered user gets MainActivity after a short delay, and the host
 * activity is finished. The host must be an Activity that implements
 * OnBoardLoginActivityInterface, because onAttach captures it before onCreateView uses it.
 */
package com.weldevik.harvestmarket.modules.login.loginuser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CustomerViewModel
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.databinding.FragmentLoginBinding
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.login.OnBoardLoginActivityInterface
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.ConnectivityReceiver
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.tasks.CustomerTask
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.ClearAppData
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.validation.FieldValidator
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.FragmentId
import com.google.gson.JsonObject

/**
 * The fragment is both the click handler and the single text watcher for both input fields, so
 * onClick and onTextChanged must work out which view fired.
 */
class LoginFragment : Fragment(), View.OnClickListener, TextWatcher {

    private lateinit var loginBinding: FragmentLoginBinding
    private lateinit var onBoardLoginActivityInterface: OnBoardLoginActivityInterface
    lateinit var localContext: Context
    lateinit var localActivityContext: Activity
    private val simpleName = "LoginFragment"


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement the interface; it must run
        // before onCreateView, since initView calls the interface right away.
        onBoardLoginActivityInterface = context as OnBoardLoginActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Overridden method to inflate the layout of the screen from here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        loginBinding = FragmentLoginBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return loginBinding.root
    }

    /**
     * initialize the view and its properties to proceed here.
     */
    private fun initView() {
        // Called each time the view is created, so the host's progress is set to 0 and false
        // whenever this screen is shown again.
        onBoardLoginActivityInterface.setRegistrationProgress(0, false)
        loginBinding.apply {
            // The fragment itself, not its view lifecycle owner, is the binding's owner;
            // observeViewModel casts this value back to LoginFragment, so changing it breaks that
            // cast.
            lifecycleOwner = this@LoginFragment
            tlInputEmailLayout.hint = ChangeCase.toTitleCase(localContext.getString(R.string.email))
            tlInputPasswordLayout.hint = ChangeCase.toTitleCase(localContext.getString(R.string.password))
            tvBtnLogin.text = ChangeCase.toTitleCase(localContext.getString(R.string.log_in))
            tvBtnRegister.text = ChangeCase.toTitleCase(localContext.getString(R.string.register))
        }
    }

    /**
     * Listen to click events to proceed here.
     */
    private fun onClickListener() {
        loginBinding.apply {
            // Click events are routed to onClick, which acts only on the login, register,
            // forgot-password and guest-login ids.
            setOnClick(this@LoginFragment)
            // Both fields share this one watcher; onTextChanged tells them apart.
            tedEmailBox.addTextChangedListener(this@LoginFragment)
            tedPasswordBox.addTextChangedListener(this@LoginFragment)
        }
    }

    /**
     * actual validation process to check the form validity to proceed here.
     */
    private fun validationCheck(): Boolean {
        // Both checks always run, with no early return, so each invalid field shows its own error
        // at once. For example, a bad email plus a rejected password flags both layouts and
        // returns false.
        var validation = true
        val isValidEmail = FieldValidator.isValidEmail(loginBinding.tedEmailBox.text)
        if (!isValidEmail) {
            validation = false
            loginBinding.apply {
                tlInputEmailLayout.isErrorEnabled = true
                tlInputEmailLayout.error = localContext.getString(R.string.invalid_email)
            }
        }
        val isPasswordValid: Boolean =
            FieldValidator.validPassword(loginBinding.tedPasswordBox.text.toString())
        if (!isPasswordValid) {
            validation = false
            loginBinding.apply {
                tlInputPasswordLayout.isErrorEnabled = true
                tlInputPasswordLayout.error =
                    localContext.getString(R.string.password_error)
            }
        }
        return validation
    }

    /**
     * empty field validation process to check any field is empty or not to proceed here.
     */
    private fun fieldEmptyCheck(): Boolean {
        // Whitespace-only text counts as empty, so "   " in either field shows that field's
        // "required" error.
        var validation = true
        if (loginBinding.tedEmailBox.text.isNullOrBlank()) {
            validation = false
            loginBinding.apply {
                tlInputEmailLayout.isErrorEnabled = true
                tlInputEmailLayout.error = localContext.getString(R.string.email_required)
            }
        }
        if (loginBinding.tedPasswordBox.text.isNullOrBlank()) {
            validation = false
            loginBinding.apply {
                tlInputPasswordLayout.isErrorEnabled = true
                tlInputPasswordLayout.error =
                    localContext.getString(R.string.password_required)
            }
        }
        return validation
    }

    /**
     * Actual login process to authenticate the user with provided details to proceed here.
     */
    private fun loginAPiCall(email: String, password: String) {
        // The view model is scoped to this fragment, so repeated login taps get the same instance
        // rather than a new one.
        val loginViewModel: CustomerViewModel =
            ViewModelProvider(
                this,
                CustomerViewModel.Factory(requireActivity().application)
            ).get(CustomerViewModel::class.java)
        loginViewModel.loginVMProcess(email, password)
        observeViewModel(loginViewModel)
    }

    /**
     * Observing the viewModel response to get the response of login api call to proceed here.
     */
    private fun observeViewModel(loginViewModel: CustomerViewModel) {
        loginViewModel.observable?.observe(loginBinding.lifecycleOwner as LoginFragment,
            Observer { response ->
                response?.let {
                    if (it.isSuccessful) {
                        // Data is wiped before parseResponse stores the new customer, so the fresh
                        // login survives the wipe.
                        ClearAppData.wipeAllData(BaseApplication.getInstance().applicationContext)
                        // A successful response with no JSON body throws here.
                        parseResponse(response.jsonResponse()!!.asJsonObject, false)
                        NotifyUser.notifySuccess(localActivityContext, response.message, null)
                    } else {
                        NotifyUser.notifyError(
                            localActivityContext,
                            resources.getString(R.string.invalid_credentials), null
                        )
                    }
                }
                // The loader is switched off after every emission, including a null one, whatever
                // the outcome.
                loginBinding.setLoaderOn(false)
            })
    }

    /**
     * Common method to store the customer data into the shared preference
     * to save the data and proceed by the user.
     * if user is registered user then,
     * then start the dashboard
     * then if user is guest user then show the store selection screen
     */
    private fun parseResponse(jsonResponse: JsonObject, isGuestUser: Boolean) {
        // Expects a "customer" object inside the response; if the response object comes back null,
        // the !! throws.
        val customerModel =
            BaseApiResponse.getResponseObject(
                CustomerModel::class.java,
                jsonResponse.getAsJsonObject("customer")
            )!! as CustomerModel
        customerModel.isGuestUser = isGuestUser
        //save user data in Shared Preference to proceed here.
        AppPreferences.initialize(localActivityContext)
        AppPreferences.save(customerModel)
        // The customer id is also stored under its own "customerId" key, next to the full model.
        AppPreferences.save(
            "customerId",
            customerModel.customerId
        )
        if (isGuestUser) {
            onBoardLoginActivityInterface.setFragment(FragmentId.StoreSelectionFragmentId)
        } else {
            // After 600 ms on the main thread, MainActivity opens with a slide animation and the
            // host is finished, so Back does not return to login.
            Handler(Looper.getMainLooper()).postDelayed({
                val intent = Intent(localActivityContext, MainActivity::class.java)
                localActivityContext.startActivity(intent)
                localActivityContext.overridePendingTransition(
                    R.anim.slide_from_left, R.anim.slide_to_right
                )
                localActivityContext.finish()
            }, 600)
        }
    }

    /**
     * Actual guest registration process to authenticate the user with provided details to proceed here.
     */
    private fun registerGuest() {
        // On success this is overwritten but never shown; the fixed guest-success string is shown
        // instead.
        var message = ""
        CustomerTask.registerGuest(requireActivity()).observable?.observe(this) { response: BaseApiResponse? ->
            if (response != null && response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                message = response.message ?: ""
                // The identifier is read before clear() and written back after it, so it is the
                // only preference kept across the guest reset. Swapping these steps would lose it.
                val identifier = AppPreferences.identifier
                AppPreferences.clear()
                AppPreferences.saveIdentifier(identifier)
                //clear all the database into the phone memory to proceed here.
                ClearAppData.wipeAllData(localContext)
                // The whole data object is passed on; parseResponse then looks up "customer"
                // inside it and marks the model as a guest.
                parseResponse(response.data!!, true)
                NotifyUser.notifySuccess(
                    localActivityContext,
                    resources.getString(R.string.guest_login_successful),
                    null
                )

            } else if (response != null) {
                // A failed response with a null message throws here. A null response skips both
                // branches, and only the loader is reset.
                message = response.message!!
                NotifyUser.notifyError(localActivityContext, message, null)
            }
            loginBinding.setLoaderOn(false)
        }
    }

    /**
     * Listen to the click events on the view to proceed here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_btn_login_layout -> {
                // The && short-circuits, so format checks run only when both fields are non-blank;
                // empty fields show "required" errors, not format errors.
                if (fieldEmptyCheck() && validationCheck()) {
                    if (ConnectivityReceiver.isConnected(localActivityContext)) {
                        loginBinding.setLoaderOn(true)
                        // Values are trimmed here, while the checks above ran on the untrimmed
                        // text.
                        loginAPiCall(
                            loginBinding.tedEmailBox.text.toString().trim(),
                            loginBinding.tedPasswordBox.text.toString().trim()
                        )
                    } else {
                        // Offline taps on login show a notice and never turn on the loader.
                        NotifyUser.notifyInternetUnavailable(requireActivity(), null)
                    }
                }
            }
            R.id.ll_btn_register_layout -> {
                onBoardLoginActivityInterface.setFragment(FragmentId.RegisterUserFragmentId)
            }
            R.id.tv_link_forgot_password -> {
                // The email is passed as typed, untrimmed and possibly empty, under the "email"
                // key for the forgot-password screen.
                val emailId = loginBinding.tedEmailBox.text.toString()
                val bundle = Bundle()
                bundle.putString(
                    "email",
                    emailId
                )
                onBoardLoginActivityInterface.setFragment(
                    FragmentId.ForgotPasswordFragment,
                    bundle
                )
            }

            R.id.tv_link_guest_login -> {
                // Offline, a guest-login tap does nothing at all: no loader and no notice.
                if (ConnectivityReceiver.isConnected(localActivityContext)) {
                    loginBinding.setLoaderOn(true)
                    registerGuest()
                }
            }
        }
    }

    /**
     * Listen to text changed event to proceed here.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Which field changed is decided by comparing the hash of the changed text with each
        // field's current text hash.
        if (charSequence.hashCode() == loginBinding.tedEmailBox.text.hashCode()) {
            loginBinding.tlInputEmailLayout.error = null
            val input = charSequence?.toString()?.replace(" ", "")
            val hasNoSpaceOnInput = charSequence?.toString()?.equals(input, true) ?: false
            if (!hasNoSpaceOnInput) {
                loginBinding.apply {
                    // setText fires this watcher again, but the new text has no spaces, so the
                    // loop stops after one pass; the next line moves the cursor to the end.
                    tedEmailBox.setText(input)
                    tedEmailBox.setSelection(loginBinding.tedEmailBox.text?.length ?: 0)
                }
            }
        }
        // For the password only the error is cleared; spaces are left in place.
        if (charSequence.hashCode() == loginBinding.tedPasswordBox.text.hashCode()) {
            loginBinding.tlInputPasswordLayout.error = null
        }
    }

    /**
     * Listen text changed event before the text changed process to proceed here.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Listen to text changed event after the text changed process to proceed here.
     */
    override fun afterTextChanged(editable: Editable?) {
    }
}
