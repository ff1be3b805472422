/*
 * Runs a two-step sign-up screen inside a host activity that implements
 * OnBoardLoginActivityInterface. Step one collects email and password, re-validates them on every
 * edit and then asks CustomerViewModel whether the email may be used; any answer other than the
 * already-registered status swaps in step two, which collects name, phone, zip and an optional
 * birthday. The label of the next button doubles as the step marker: onClick compares it with the
 * title-cased next string to decide whether to go back, check the email or register. A successful
 * registration stores the returned customer in AppPreferences and, after a short delay, asks the
 * host to show the store-selection fragment.
 */
package com.weldevik.harvestmarket.modules.login.registeruser

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CustomerViewModel
import com.weldevik.harvestmarket.databinding.FragmentRegisterUserBinding
import com.weldevik.harvestmarket.models.ConfigModel
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.modules.login.OnBoardLoginActivityInterface
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.validation.FieldValidator
import com.weldevik.harvestmarket.validation.ValidationError
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.viewers.WebViewLoaderActivity
import com.google.gson.JsonObject
import java.text.DecimalFormat
import java.util.Calendar

/**
 * Relies on onAttach running before onCreateView, because initView and every click path use the
 * host interface and the two context fields set there.
 */
class RegisterUserFragment : Fragment(), View.OnClickListener {


    /**
     * Holds 0 while on step one or after going back to it, and becomes 1 only once registration
     * has succeeded and the delayed navigation has run.
     */
    private var isNext: Int = 0

    private val simpleName: String = "RegisterUserFragment"
    private lateinit var registerBinding: FragmentRegisterUserBinding

    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    /**
     * Passed unchanged as the "url" extra to WebViewLoaderActivity when the terms link is tapped.
     */
    private var retailerTermsPath = "https://www.grocer.example/privacy-policy/"

    private lateinit var onBoardLoginActivityInterface: OnBoardLoginActivityInterface

    /**
     * Sets the step-one state: progress at 25, terms link hidden, and the button reading the
     * title-cased next string, which is the value onClick later compares against.
     */
    private fun initView() {

        onBoardLoginActivityInterface.setRegistrationProgress(25, true)

        // The observers in observeViewModel and observeViewModelRegister cast this lifecycleOwner
        // back to RegisterUserFragment, so it must be set here before any API call.
        registerBinding.lifecycleOwner = this
        registerBinding.tvTermsAndConditionLink.visibility = View.GONE

        registerBinding.tlInputEmailLayout.hint = ChangeCase.toTitleCase(localContext.getString(R.string.email))
        registerBinding.tlInputPasswordLayout.hint = ChangeCase.toTitleCase(localContext.getString(R.string.password))
        registerBinding.tlInputConfirmPasswordLayout.hint = ChangeCase.toTitleCase(localContext.getString(R.string.confirm_password))
        registerBinding.tvBtnNextRegister.text = ChangeCase.toTitleCase(localContext.getString(R.string.next))

        registerBinding.tlInputFirstNameLayout.hint = ChangeCase.toTitleCase(localContext.getString(R.string.first_name))
        registerBinding.tlInputLastNameLayout.hint = ChangeCase.toTitleCase(localContext.getString(R.string.last_name))
        registerBinding.tlInputPhoneLayout.hint = ChangeCase.toTitleCase(localContext.getString(R.string.phone))
        registerBinding.tlInputZipLayout.hint = ChangeCase.toTitleCase(localContext.getString(R.string.zip))
        registerBinding.tlInputBirthdayLayout.hint = ChangeCase.toTitleCase(localContext.getString(R.string.birthday)) + " (" + localContext.getString(R.string.optional) + ")"

        // getColor returns an ARGB int; masking with 0xffffff drops the alpha byte so the value
        // formats as six hex digits, e.g. 0xFF1A2B3C becomes "#1a2b3c" for the HTML font tag.
        val string = String.format("#%06x", ContextCompat.getColor(localContext, R.color.textPrimary) and 0xffffff)
        val termsAndConditionLink =  localContext.resources.getString(R.string.term_and_condition_link) + "&nbsp;<br><font color=\"" + string + "\">" + localContext.resources.getString(R.string.t_n_c) + "</br></font>"
        registerBinding.tvTermsAndConditionLink.text = HtmlCompat.fromHtml(termsAndConditionLink, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Runs last so the password hint is filled after the other labels; it returns quietly when
        // no configuration is loaded.
        setPwdInfo()

    }

    /**
     * Routes the layout's click bindings to onClick and attaches one watcher per step, so each
     * edit re-runs only the validation for the fields shown on that step; the birthday field has
     * no watcher because it is filled through the date picker.
     */
    private fun onClickListener() {

        registerBinding.onClick = this

        registerBinding.tedEmailBox.addTextChangedListener(textWatcherPrimaryValidation)
        registerBinding.tedPasswordBox.addTextChangedListener(textWatcherPrimaryValidation)
        registerBinding.tedConfirmPasswordBox.addTextChangedListener(textWatcherPrimaryValidation)

        registerBinding.tedFirstNameBox.addTextChangedListener(textWatcherSecondaryValidation)
        registerBinding.tedLastNameBox.addTextChangedListener(textWatcherSecondaryValidation)
        registerBinding.tedPhoneBox.addTextChangedListener(textWatcherSecondaryValidation)
        registerBinding.tedZipBox.addTextChangedListener(textWatcherSecondaryValidation)

    }

    override fun onClick(v: View?) {

        when (v?.id) {
            // Back works per step: on step one it leaves the fragment, on step two it restores the
            // step-one containers, label, hidden terms link and 25 percent progress without
            // clearing any typed text.
            R.id.tv_link_back -> {

                val buttonName = registerBinding.tvBtnNextRegister.text.toString()
                if (buttonName == ChangeCase.toTitleCase(localContext.getString(R.string.next))) {
                    this.parentFragmentManager.popBackStack()
                } else {
                    registerBinding.llExtendedRegisterContainer.visibility = View.GONE
                    registerBinding.llRegisterContainer.visibility = View.VISIBLE
                    registerBinding.tvBtnNextRegister.text = ChangeCase.toTitleCase(localContext.getString(R.string.next))
                    registerBinding.tvTermsAndConditionLink.visibility = View.GONE
                    onBoardLoginActivityInterface.setRegistrationProgress(25, true)
                    isNext = 0
                }
            }


            // On step one a local check and an internet check gate the email lookup; on step two
            // the same gates guard registration. The loader is switched on here and switched off
            // only inside the matching observer.
            R.id.ll_btn_next_register -> {

                val buttonName = registerBinding.tvBtnNextRegister.text.toString()
                if (buttonName == ChangeCase.toTitleCase(localContext.getString(R.string.next))) {

                    if (primaryValidation()) {
                        if (CheckInternet.check(localContext)) {
                            registerBinding.loaderOn = true
                            validateEmailAPiCall(registerBinding.tedEmailBox.text.toString().trim())
                        }
                    }

                } else {

                    if (secondaryValidation()) {
                        if (CheckInternet.check(localContext)) {
                            registerBinding.loaderOn = true
                            registerUserApiCall()
                        }
                    }
                }
            }

            R.id.tv_terms_and_condition_link -> {

                val intent = Intent(localContext.applicationContext, WebViewLoaderActivity::class.java)
                intent.putExtra("url", retailerTermsPath)
                localActivityContext.startActivity(intent)
            }

            // A new dialog is built on each tap, opening on the last accepted birthday or, before
            // any pick, on today's date.
            R.id.ted_birthday_box -> {



                val datePickerDialog = DatePickerDialog(localActivityContext,R.style.MySpinnerDatePickerStyle, date, mYear, mMonth, mDay)
                this.datePickerDialog = datePickerDialog
                if (!datePickerDialog.isShowing)
                    this.datePickerDialog?.show()



            }
        }

    }

    /**
     * Both watchers act only after the text has changed, calling the validation for their step so
     * error messages update while the user types.
     */
    private val textWatcherPrimaryValidation = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            primaryValidation()
        }
    }
    private val textWatcherSecondaryValidation = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            secondaryValidation()
        }
    }

    /**
     * Checks every field even after a failure, so all errors show at once; validate only ever
     * moves from true to false, so the result is true only when every check passes.
     */
    private fun primaryValidation(): Boolean {

        var validate = true

        val emailTxt = registerBinding.tedEmailBox.text.toString().trim()
        val passwordTxt = registerBinding.tedPasswordBox.text.toString().trim()
        val confirmPasswordTxt = registerBinding.tedConfirmPasswordBox.text.toString().trim()

        // The format check that follows always rewrites this layout's error, either clearing it or
        // setting the invalid-email text, so this message is replaced at once while validate stays
        // false.
        if (emailTxt.isEmpty()) {
            registerBinding.tlInputEmailLayout.error = localContext.resources.getString(R.string.invalid_input)
            validate = false
        }

        if (FieldValidator.isValidEmail(emailTxt)) {
            registerBinding.tlInputEmailLayout.error = null
        } else {
            registerBinding.tlInputEmailLayout.error = localContext.resources.getString(R.string.invalid_email)
            validate = false
        }

        if (passwordTxt.isEmpty()) {
            registerBinding.tlInputPasswordLayout.error = localContext.resources.getString(R.string.invalid_input)
            validate = false
        }

        // The error text comes from ValidationError using the field id and the typed value, so the
        // message depends on the rule the password broke.
        if (FieldValidator.validPassword(passwordTxt)) {
            registerBinding.tlInputPasswordLayout.error = null
        } else {
            registerBinding.tlInputPasswordLayout.error = ValidationError.get(localContext,registerBinding.tedPasswordBox.id,passwordTxt)
            validate = false
        }

        if (confirmPasswordTxt.isEmpty()) {
            registerBinding.tlInputConfirmPasswordLayout.error = localContext.resources.getString(R.string.invalid_input)
            validate = false
        }

        // Compares the trimmed values; when both boxes are empty they are equal, so the error is
        // cleared here even though validate was already set to false above.
        if (passwordTxt != confirmPasswordTxt) {
            registerBinding.tlInputConfirmPasswordLayout.error = localContext.resources.getString(R.string.mismatch_password)
            validate = false
        } else {
            registerBinding.tlInputConfirmPasswordLayout.error = null
        }

        return validate

    }

    /**
     * Returns false without touching any error text when the shared Configuration has no config;
     * getInstance is assumed non-null because of the !! operator.
     */
    private fun secondaryValidation(): Boolean {

        var validate = true

        val firstNameTxt = registerBinding.tedFirstNameBox.text.toString().trim()
        val lastNameTxt = registerBinding.tedLastNameBox.text.toString().trim()
        val phoneTxt = registerBinding.tedPhoneBox.text.toString().trim()
        val zipTxt = registerBinding.tedZipBox.text.toString().trim()
        val config = Configuration.getInstance()!!.config ?: return false

        if (!FieldValidator.isValidFirstName(firstNameTxt)) {

            registerBinding.tlInputFirstNameLayout.error = localContext.resources.getString(R.string.first_name_error)
            validate = false

        } else {

            registerBinding.tlInputFirstNameLayout.error = null
        }

        if (!FieldValidator.isValidLastName(lastNameTxt)) {

            registerBinding.tlInputLastNameLayout.error = localContext.resources.getString(R.string.last_name_error)
            validate = false

        } else {

            registerBinding.tlInputLastNameLayout.error = null
        }

        // A required phone must pass validNumber; an optional one is checked only when something
        // was typed, and an empty optional field leaves any earlier error text in place.
        if (config.fieldRequired("phone")) {

            if (FieldValidator.validNumber(phoneTxt)) {
                registerBinding.tlInputPhoneLayout.error = null
            } else {
                registerBinding.tlInputPhoneLayout.error = ValidationError.get(localContext,registerBinding.tedPhoneBox.id,phoneTxt)
                validate = false
            }

        } else {

            if (! TextUtils.isEmpty(phoneTxt)) {

                if (FieldValidator.validNumber(phoneTxt)) {
                    registerBinding.tlInputPhoneLayout.error = null
                } else {
                    registerBinding.tlInputPhoneLayout.error = ValidationError.get(localContext,registerBinding.tedPhoneBox.id,phoneTxt)
                    validate = false
                }
            }
        }

        // Zip follows the same required-or-optional rule as phone, using the config's
        // fieldRequired flag for "zip".
        if (config.fieldRequired("zip")) {

            if (!FieldValidator.validZipCode(zipTxt)) {
                registerBinding.tlInputZipLayout.error = ValidationError.get(localContext,registerBinding.tedZipBox.id,zipTxt)
                validate = false
            } else {
                registerBinding.tlInputZipLayout.error = null
            }
        } else {

            if (! TextUtils.isEmpty(zipTxt)) {

                if (!FieldValidator.validZipCode(zipTxt)) {
                    registerBinding.tlInputZipLayout.error = ValidationError.get(localContext,registerBinding.tedZipBox.id,zipTxt)
                    validate = false
                } else {
                    registerBinding.tlInputZipLayout.error = null
                }
            }
        }



        return validate

    }

    /**
     * ViewModelProvider scoped to this fragment returns the same CustomerViewModel on repeated
     * taps; the lookup is started first and the observer attached afterwards to its observable.
     */
    private fun validateEmailAPiCall(inputEmail: String) {

        //setupViewModel
        val factory = CustomerViewModel.Factory(localActivityContext.application)
        val model = ViewModelProvider(this, factory).get(CustomerViewModel::class.java)

        model.validateEmailVMProcess(inputEmail)
        observeViewModel(model)
    }

    private fun observeViewModel(validateCustomerModel: CustomerViewModel) {

        // A null response changes nothing but the loader; the already-registered status shows the
        // server message and stays on step one; any other status moves to step two with 75 percent
        // progress and the visible terms link.
        validateCustomerModel.observable?.observe(registerBinding.lifecycleOwner as RegisterUserFragment, Observer { responseBody ->

            responseBody?.let {

                if (it.statusCode == ConstantsValues.ERROR_EMAIL_ALREADY_REGISTER) {

                    NotifyUser.notifyError(localActivityContext, it.message, null)
                } else {

                    registerBinding.llRegisterContainer.visibility = View.GONE
                    registerBinding.llExtendedRegisterContainer.visibility = View.VISIBLE
                    registerBinding.tvBtnNextRegister.text = ChangeCase.toTitleCase(localContext.getString(R.string.register))
                    registerBinding.tvTermsAndConditionLink.visibility = View.VISIBLE
                    onBoardLoginActivityInterface.setRegistrationProgress(75, true)

                }
            }

            registerBinding.loaderOn = false

        })
    }

    /**
     * Reads step-two fields plus the step-one email and password; password and phone are sent
     * untrimmed, while the others are trimmed.
     */
    private fun registerUserApiCall() {

        //setupViewModel
        val factory = CustomerViewModel.Factory(localActivityContext.application)
        val model = ViewModelProvider(this, factory).get(CustomerViewModel::class.java)

        val email = registerBinding.tedEmailBox.text.toString().trim()
        val firstName = registerBinding.tedFirstNameBox.text.toString().trim()
        val lastName = registerBinding.tedLastNameBox.text.toString().trim()
        val zip = registerBinding.tedZipBox.text.toString().trim()
        val password = registerBinding.tedPasswordBox.text.toString()
        val number = registerBinding.tedPhoneBox.text.toString()
        val birthdate = registerBinding.tedBirthdayBox.text.toString().trim()

        // yob stays "0" until a birthday is picked, so registering without one sends 0 as the last
        // argument and an empty birthdate string.
        model.registerUserVMProcess(email, firstName, lastName, "", zip, password, number, "", "", "", "", "0", birthdate, yob.toInt())
        observeViewModelRegister(model)
    }

    /**
     * Success requires a non-null data element that is a JSON object, which is handed to
     * parseResponse before the success message; a failed response shows its own message and a null
     * one shows the generic error.
     */
    private fun observeViewModelRegister(registerUserViewModel: CustomerViewModel) {

        registerUserViewModel.observable?.observe(registerBinding.lifecycleOwner as RegisterUserFragment, Observer { responseBody ->

            responseBody?.let {

                if (it.isSuccessful) {

                    val result = it.data!!.asJsonObject
                    parseResponse(result)
                    NotifyUser.notifySuccess(localActivityContext, it.message, null)

                } else {
                    NotifyUser.notifyError(localActivityContext, it.message, null)
                }
            } ?: kotlin.run {

                NotifyUser.notifyError(localActivityContext, localContext.resources.getString(R.string.something_went_wrong), null)
            }

            registerBinding.loaderOn = false

        })
    }

    /**
     * Expects a "customer" object in the response, maps it to CustomerModel, marks it as not a
     * guest and initialises AppPreferences before saving both the model and its customerId.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseResponse(jsonResponse: JsonObject) {

        val customerObject = jsonResponse.getAsJsonObject("customer")
        val customerModel = BaseApiResponse.getResponseObject(CustomerModel::class.java, customerObject) as CustomerModel
        customerModel.guestUser = false
        AppPreferences.initialize(localActivityContext)
        AppPreferences.save(customerModel)
        AppPreferences.save("customerId", customerModel.customerId)

        // Navigation waits 600 ms on the main looper, after the success message has been posted by
        // the caller.
        Handler(Looper.getMainLooper()).postDelayed({

            onBoardLoginActivityInterface.setFragment(FragmentId.StoreSelectionFragmentId)

            isNext = 1

        }, 600)
    }

    /**
     * Kept so the dialog created in onClick can be shown through this reference.
     */
    private var datePickerDialog: DatePickerDialog? = null

    /* date picker state */
    private var mYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    private var mMonth: Int = Calendar.getInstance().get(Calendar.MONTH)
    private var mDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /**
     * Holds the birth year as text and is converted with toInt when registering, so it must stay
     * numeric.
     */
    private var yob: String = "0"

    /**
     * Rejects any year later than the current year minus 11: with current year Y, Y-10 shows the
     * toast and leaves the field unchanged, while Y-11 is accepted. Month arrives zero-based, so
     * month 0 and day 5 are written as 01/05 followed by the year.
     */
    private val date = DatePickerDialog.OnDateSetListener { _, year2, monthOfYear2, dayOfMonth2 ->

        if (year2 > Calendar.getInstance().get(Calendar.YEAR) - 11) {
            Toast.makeText(localContext, "Invalid Input", Toast.LENGTH_LONG).show()
            return@OnDateSetListener
        }

        mYear = year2
        mMonth = monthOfYear2
        mDay = dayOfMonth2
        yob = year2.toString()
        val decimalFormatter = DecimalFormat("00")
        registerBinding.tedBirthdayBox.setText(decimalFormatter.format(monthOfYear2.toLong() + 1) + "/" + decimalFormatter.format(dayOfMonth2.toLong()) + "/" + year2)


    }

    /**
     * Builds the minimum-length hint from the config's "password" rule; a missing Configuration
     * instance raises the NullPointerException caught here, and either failure leaves the hint
     * text unchanged.
     */
    private fun setPwdInfo() {

        val config: ConfigModel = try {

            Configuration.getInstance()!!.config ?: return

        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        }

        val distinctPwdInfo = "*password should be minimum ${config.getMinLength("password")} characters"

        registerBinding.tvPwdValidationInfo.text = distinctPwdInfo

    }

    /* over ride functions*/

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnBoardLoginActivityInterface and be an Activity, otherwise
        // these casts throw; both context fields end up referring to the same object.
        onBoardLoginActivityInterface = context as OnBoardLoginActivityInterface
        localContext = context
        localActivityContext = (context as Activity)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        registerBinding = FragmentRegisterUserBinding.inflate(inflater, container, false)

        // initView must follow inflation because it writes to the binding, and onClickListener
        // comes after it so the watchers attach once the initial labels are set.
        initView()
        onClickListener()

        return registerBinding.root
    }


}
