/*
 * Runs the profile screen. It shows the customer, lets the user edit it, validates the edits,
 * sends the update to the server and can delete the account. onAttach stores the host contexts,
 * onCreateView binds the layout and wires listeners, onViewCreated sets up the date, gender, store
 * and state pickers, and each onResume reloads states and the profile and applies field
 * visibility. Data flows from AppPreferences, then from the server, into displayProfile, which
 * also sets tempCustomer as the baseline for change detection. On update, onClick builds a
 * CustomerModel from the form, updateCustomerVMProcess sends it, and the observer merges the
 * result into customerOld, saves it and shows it again.
 */
package com.weldevik.harvestmarket.modules.settings.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CustomerViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.databinding.FragmentProfileBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.StateModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.store.StoreListDialog
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.tasks.CustomerTask
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.validation.FieldValidator
import com.weldevik.harvestmarket.validation.ValidationError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weldevik.harvestmarket.variables.ConstantsValues
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * onClick handles the delete, update and cancel buttons plus the gender and state fields.
 * displayProfile and snackDisplay implement ProfileView and are also called by this class's own
 * update and refresh observers.
 */
class ProfileFragment : WeldevikFragment(), View.OnClickListener, ProfileView {
    private val simpleName: String = "ProfileFragment"
    internal lateinit var binding: FragmentProfileBinding
    private var datePickerDialog: DatePickerDialog? = null
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    /**
     * Stays "0" until the date listener accepts a date, and is sent as-is as the year of birth. A
     * birth date loaded from the stored profile does not change it.
     */
    private var yob: String = "0"
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private var statesList: ArrayList<StateModel>? = null

    /**
     * Only ever set to the empty string, in initView and displayProfile. Any non-empty password
     * field therefore counts as a change in enableDisableProfileFooterButton.
     */
    private var tempPassword: String? = null
    /**
     * The baseline used by enableDisableProfileFooterButton to detect edits. It is null until
     * displayProfile receives a non-null customer, so no edit can reveal the footer before then.
     */
    private var tempCustomer: CustomerModel? = null
    /**
     * Snapshot of the stored customer, taken when an update is sent. On success the edited fields
     * are copied onto it before saving, so fields the form does not send keep their stored values.
     */
    private var customerOld: CustomerModel? = null

    private var tempLoyaltyNo: String? = null

    internal lateinit var mainActivityInterface: MainActivityInterface

    private lateinit var localContext: Context
    internal lateinit var localActivityContext: Activity
    /**
     * Shared by the gender and state popups. It is 1 while either popup is open and is reset to 0
     * on dismiss, so repeated touch events never stack popups and only one of the two can be open
     * at a time.
     */
    private var count = 0
    internal val deleteAccountDialogViewModel by viewModels<DeleteAccountConfirmationDialogViewModel>()
    /**
     * Assigned inside the composition in setComposeView, so it can be read only after that content
     * has composed once.
     */
    private lateinit var showDeleteAccountDialogState: State<Boolean>


    /**
     * One watcher is shared by every editable field. It fires for typing and also for the setText
     * calls made by displayProfile and the pickers.
     */
    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Clears errors on six layouts only. City, state and address errors stay until the
            // next validate run replaces them.
            removeErrors()
            enableDisableProfileFooterButton()
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Rejects birth dates less than 11 years before today. chosen is a clone of limit, so it keeps
     * the current time of day and only its date changes. A date exactly 11 years back therefore
     * equals limit, is not after it, and is accepted; the following day is rejected. On rejection
     * neither the field nor yob changes.
     */
    private val date = DatePickerDialog.OnDateSetListener { _, mYear, mMonth, mDay ->
        run {
            val limit = Calendar.getInstance()
            limit.add(Calendar.YEAR, -11)
            val chosen = limit.clone() as Calendar
            chosen.set(mYear, mMonth, mDay)
            if (chosen.after(limit)) {
                NotifyUser.notifyError(
                    localActivityContext,
                    resources.getString(R.string.invalid_input), null
                )
                return@run
            }
            yob = mYear.toString()
            // The picker month is 0-based, so month 0 is written as 1. Month and day are not
            // zero-padded, and getDate can still parse this text when the picker is reopened.
            val date = "${mMonth + 1}/$mDay/$mYear"
            binding.profileDateText.setText(date)
        }
    }

    /**
     * Compares the field text, ignoring case, with the localized male and female strings and
     * returns "M" or "F". The "not now" text, or anything else, gives an empty string, which
     * onClick sends as the gender.
     */
    private fun getGenderAlpha(): String {
        val selectedOption = binding.profileGender.text.toString().trim()

        return if (selectedOption.equals(
                (localActivityContext.resources.getString(R.string.male)),
                true
            )
        ) {
            "M"
        } else if (selectedOption.equals(
                (localActivityContext.resources.getString(R.string.female)), true
            )
        ) {
            "F"
        } else {
            ""
        }
    }

    /**
     * Checks fields in a fixed order: first name, last name, email, phone, zip, city, state,
     * address, password. It stops at the first failure and sets the error only on that layout.
     * Layouts checked before it get their errors cleared; later ones are left as they were.
     */
    private fun validate(): Boolean {
        val email = binding.profileEmail.text.toString().trim()
        val firstname = binding.profileFirstName.text.toString().trim()
        val lastname = binding.profileLastName.text.toString().trim()
        val phone = binding.profilePhone.text.toString().trim()
        val zip = binding.profileZipCode.text.toString().trim()
        val password = binding.profilePassword.text.toString().trim()
        val address: CharSequence = binding.profileAddress.text!!
        val city: CharSequence = binding.profileCity.text!!
        val state: CharSequence = binding.profileState.text!!

        // When Configuration holds no config, validation fails without showing any error, so the
        // update button silently does nothing.
        val config = Configuration.instance!!.config ?: return false

        if (!FieldValidator.isValidFirstName(firstname)) {
            binding.profileFirstNameLayout.error = localContext.resources.getString(R.string.first_name_error)
            return false
        } else {
            binding.profileFirstNameLayout.error = null
        }

        if (!FieldValidator.isValidLastName(lastname)) {
            binding.profileLastNameLayout.error = localContext.resources.getString(R.string.last_name_error)
            return false
        } else {
            binding.profileLastNameLayout.error = null
        }

        if (!FieldValidator.isValidEmail(email)) {
            binding.profileEmailLayout.error = localContext.resources.getString(R.string.invalid_email)
            return false
        } else {
            binding.profileEmailLayout.error = null
        }

        // A required phone must pass validNumber. An optional phone is checked only when something
        // was typed, so an empty optional phone passes.
        if (config.fieldRequired("phone")) {
            if (!FieldValidator.validNumber(phone)) {
                binding.profilePhoneLayout.error = ValidationError.get(localContext, binding.profilePhone.id, phone)
                return false
            } else {
                binding.profilePhoneLayout.error = null
            }
        } else if (!TextUtils.isEmpty(phone)) {
            if (!FieldValidator.validNumber(phone)) {
                binding.profilePhoneLayout.error = ValidationError.get(localContext, binding.profilePhone.id, phone)
                return false
            } else {
                binding.profilePhoneLayout.error = null
            }
        }

        if (config.fieldRequired("zip")) {
            if (!FieldValidator.validZipCode(zip)) {
                binding.profileZipCodeLayout.error = ValidationError.get(localContext, binding.profileZipCode.id, zip)
                return false
            } else {
                binding.profileZipCodeLayout.error = null
            }
        } else if (!TextUtils.isEmpty(zip)) {
            if (!FieldValidator.validZipCode(zip)) {
                binding.profileZipCodeLayout.error = ValidationError.get(localContext, binding.profileZipCode.id, zip)
                return false
            } else {
                binding.profileZipCodeLayout.error = null
            }
        }

        // The length bounds are inclusive. With min 2 and max 30, a one-letter city fails, and two
        // or thirty letters pass. An optional city is checked only when its layout is visible and
        // non-empty, so a city hidden by setFields never blocks the update.
        if (config.fieldRequired("city")) {
            if (city.length < config.getMinLength("city") || city.length > config.getMaxLength("city")) {
                binding.profileCityLayout.error = ValidationError.get(localContext, binding.profileCity.id, city.toString())
                return false
            } else {
                binding.profileCityLayout.error = null
            }
        } else if (binding.profileCityLayout.visibility == View.VISIBLE && !TextUtils.isEmpty(city)) {
            if (city.length < config.getMinLength("city") || city.length > config.getMaxLength("city")) {
                binding.profileCityLayout.error = ValidationError.get(localContext, binding.profileCity.id, city.toString())
                return false
            } else {
                binding.profileCityLayout.error = null
            }
        }

        // State needs at least two characters and has no upper bound. The optional case follows
        // the same visibility rule as city.
        if (config.fieldRequired("state")) {
            if (state.length < 2) {
                binding.profileStateLayout.error = localContext.resources.getString(R.string.state_error)
                return false
            } else {
                binding.profileStateLayout.error = null
            }
        } else if (binding.profileStateLayout.visibility == View.VISIBLE && !TextUtils.isEmpty(state)) {
            if (state.length < 2) {
                binding.profileStateLayout.error = localContext.resources.getString(R.string.state_error)
                return false
            } else {
                binding.profileStateLayout.error = null
            }
        }

        if (config.fieldRequired("address")) {
            if (address.length < config.getMinLength("address") || address.length > config.getMaxLength("address")) {
                binding.profileAddressLayout.error = ValidationError.get(localContext, binding.profileAddress.id, address.toString())
                return false
            } else {
                binding.profileAddressLayout.error = null
            }
        } else if (binding.profileAddressLayout.visibility == View.VISIBLE && !TextUtils.isEmpty(address)) {
            if (address.length < config.getMinLength("address") || address.length > config.getMaxLength("address")) {
                binding.profileAddressLayout.error = ValidationError.get(localContext, binding.profileAddress.id, address.toString())
                return false
            } else {
                binding.profileAddressLayout.error = null
            }
        }

        // A blank password means the current password is kept, so the password is only validated
        // when something non-blank was typed.
        if (isNewPassword(password)) {
            if (!FieldValidator.validPassword(password)) {
                binding.profilePasswordLayout.error = ValidationError.get(localContext, binding.profilePassword.id, password)
                return false
            } else {
                binding.profilePasswordLayout.error = null
            }
        }
        return true
    }


    private fun removeErrors() {
        binding.profileEmailLayout.error = null
        binding.profileFirstNameLayout.error = null
        binding.profileLastNameLayout.error = null
        binding.profilePhoneLayout.error = null
        binding.profileZipCodeLayout.error = null
        binding.profilePasswordLayout.error = null
    }

    /**
     * The touch listener set in onViewCreated calls this on every touch event. The count check
     * lets only the first one show a popup until it is dismissed. The chosen title is title-cased
     * into the field, which fires textWatcher.
     */
    private fun openGenderPopup() {
        val genderPopup = PopupMenu(localActivityContext as Context, binding.profileGender as View)
        genderPopup.menuInflater.inflate(R.menu.gender_list_menu, genderPopup.menu)
        genderPopup.setOnMenuItemClickListener { item ->
            binding.profileGender.setText(
                ChangeCase.toTitleCase(
                    item.title.toString()
                )
            )
            true
        }
        genderPopup.setOnDismissListener {
            count = 0
        }
        if (count == 0) {
            genderPopup.show()
            count = 1
        }
    }


    /**
     * Parses the date field back into a Date for the picker. When parsing, the two-letter month
     * and day patterns still accept single digits, so text written by the date listener parses.
     * Empty or unparseable text yields null after printing the stack trace.
     */
    private fun getDate(date: String): Date? {
        val sdf = SimpleDateFormat("MM/dd/yyyy")
        var mDate: Date? = null
        try {
            mDate = sdf.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return mDate
    }

    /**
     * True when the text contains at least one non-whitespace character. This is the single rule
     * for whether a new password is validated and sent.
     */
    private fun isNewPassword(password: String): Boolean {
        return !(password.trim().isEmpty() || password.isBlank())
    }

    /**
     * Looks up the stateProvinceId whose name matches the field text, ignoring case, and returns
     * the first match. It returns 0 when nothing matches or the list has not loaded, and onClick
     * then sends "0" as stateId.
     */
    private fun getStateCode(): Int {
        if (binding.profileState.text != null) {
            val stateName: String = binding.profileState.text.toString()
            statesList?.forEach { state ->
                if (stateName.equals(state.name, true)) {
                    return state.stateProvinceId
                }
            }
        }
        return 0
    }


    /**
     * With no states loaded, this only starts a fetch and returns, so the user has to touch the
     * field again once the list arrives. Menu titles are the state names, so both the selection
     * and getStateCode work by name.
     */
    private fun openStateSelector() {
        if (statesList == null || this.statesList!!.size <= 0) {
            fetchStateApiCall()
            return
        }
        val statesPopup = PopupMenu(localActivityContext as Context, binding.profileState as View)

        statesList!!.forEach { state ->
            statesPopup.menu.add(state.name)
        }

        statesPopup.setOnMenuItemClickListener { item ->
            binding.profileState.setText(ChangeCase.toTitleCase(item.title.toString()))
            true
        }
        statesPopup.setOnDismissListener {
            count = 0
        }
        if (count == 0) {
            statesPopup.show()
            count = 1
        }
    }

    /**
     * Shows only the profile fields enabled in the configured settings.
     */
    private fun setFields() {
        // The keys are joined with commas and tested with contains, so a key matches if it appears
        // anywhere in the joined text, not only as a whole entry. When setting is null, the
        // layouts keep their current visibility. validate reads these visibilities for optional
        // city, state and address.
        if (Configuration.instance!!.config!!.setting != null) {
            val fields = TextUtils.join(",", Configuration.instance!!.config!!.settingFields)
            if (fields.contains("firstname")) {
                binding.profileFirstNameLayout.visibility = View.VISIBLE
            } else {
                binding.profileFirstNameLayout.visibility = View.GONE
            }
            if (fields.contains("lastname")) {
                binding.profileLastNameLayout.visibility = View.VISIBLE
            } else {
                binding.profileLastNameLayout.visibility = View.GONE
            }
            if (fields.contains("phone")) {
                binding.profilePhoneLayout.visibility = View.VISIBLE
            } else {
                binding.profilePhoneLayout.visibility = View.GONE
            }
            if (fields.contains("email")) {
                binding.profileEmailLayout.visibility = View.VISIBLE
            } else {
                binding.profileEmailLayout.visibility = View.GONE
            }
            if (fields.contains("password")) {
                binding.profilePasswordLayout.visibility = View.VISIBLE
            } else {
                binding.profilePasswordLayout.visibility = View.GONE
            }
            if (fields.contains("zip")) {
                binding.profileZipCodeLayout.visibility = View.VISIBLE
            } else {
                binding.profileZipCodeLayout.visibility = View.GONE
            }
            if (fields.contains("gender")) {
                binding.profileGenderLayout.visibility = View.VISIBLE
            } else {
                binding.profileGenderLayout.visibility = View.GONE
            }
            if (fields.contains("store")) {
                binding.profileStoreLayout.visibility = View.VISIBLE
            } else {
                binding.profileStoreLayout.visibility = View.GONE
            }
            if (fields.contains("address")) {
                binding.profileAddressLayout.visibility = View.VISIBLE
            } else {
                binding.profileAddressLayout.visibility = View.GONE
            }
            if (fields.contains("state")) {
                binding.profileStateLayout.visibility = View.VISIBLE
            } else {
                binding.profileStateLayout.visibility = View.GONE
            }
            if (fields.contains("city")) {
                binding.profileCityLayout.visibility = View.VISIBLE
            } else {
                binding.profileCityLayout.visibility = View.GONE
            }
            if (fields.contains("language")) {
                binding.profileLanguageLayout.visibility = View.VISIBLE
            } else {
                binding.profileLanguageLayout.visibility = View.GONE
            }
            if (fields.contains("dob")) {
                binding.profileDateLayout.visibility = View.VISIBLE
            } else {
                binding.profileDateLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Can only make the update/cancel footer visible. Hiding happens in initView, in
     * displayProfile and after an update is sent. Empty fields are skipped, so clearing a field
     * alone never reveals the footer. Comparisons ignore case, so changing only letter case does
     * not count as an edit.
     */
    private fun enableDisableProfileFooterButton() {
        if (tempCustomer == null) {
            return
        }
        if (binding.profileFirstName.text.toString().isNotEmpty()) {
            if (!(binding.profileFirstName.text.toString().equals(tempCustomer!!.firstName, true))) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
        }
        if (binding.profileLastName.text.toString().isNotEmpty()) {
            if (!(binding.profileLastName.text.toString().equals(tempCustomer!!.lastName, true))) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
        }
        if (binding.profilePhone.text.toString().isNotEmpty()) {
            if (!(binding.profilePhone.text.toString().equals(tempCustomer!!.phone, true))) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
        }
        if (binding.profileEmail.text.toString().isNotEmpty()) {
            if (!(binding.profileEmail.text.toString().equals(tempCustomer!!.email, true))) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
        }
        if (binding.profileAddress.text.toString().isNotEmpty()) {
            if (!(binding.profileAddress.text.toString().equals(tempCustomer!!.address1, true))) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
        }
        if (binding.profileCity.text.toString().isNotEmpty()) {
            if (!(binding.profileCity.text.toString().equals(tempCustomer!!.city, true))) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
        }
        if (binding.profileState.text.toString().isNotEmpty()) {
            if (!(binding.profileState.text.toString().equals(tempCustomer!!.stateName, true))) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
        }
        if (binding.profileZipCode.text.toString().isNotEmpty()) {
            if (!(binding.profileZipCode.text.toString().equals(tempCustomer!!.zip, ignoreCase = true))) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
        }
        if (binding.profilePassword.text.toString().isNotEmpty()) {
            if (!(binding.profilePassword.text.toString().equals(tempPassword, true))) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
        }

        if (binding.profileDateText.text.toString().isNotEmpty()) {
            if (!(binding.profileDateText.text.toString().equals(tempCustomer!!.birthDate, true))) {
                binding.llUpdateCancelContainer.visibility = View.VISIBLE
            }
        }

        // Maps the field text back to a letter before comparing. The "not now" text corresponds to
        // a stored gender1 of "S" here.
        if (binding.profileGender.text.toString().isNotEmpty()) {
            if (binding.profileGender.text.toString().equals(localActivityContext.resources.getString(R.string.female), true)) {
                if (!(tempCustomer!!.gender1.equals("F", true))) {
                    binding.llUpdateCancelContainer.visibility = View.VISIBLE
                }
            } else if (binding.profileGender.text.toString().equals(localActivityContext.resources.getString(R.string.male), true)) {
                if (!(tempCustomer!!.gender1.equals("M", true))) {
                    binding.llUpdateCancelContainer.visibility = View.VISIBLE
                }
            } else if (binding.profileGender.text.toString().equals(localActivityContext.resources.getString(R.string.not_now), true)) {
                if (!(tempCustomer!!.gender1.equals("S", true))) {
                    binding.llUpdateCancelContainer.visibility = View.VISIBLE
                }
            } else {
                // Text that matches none of the three gender strings leaves the footer as it is.
                Logger.d(simpleName, "No Option Selected!")
            }
        }
    }

    /**
     * Builds the hint from the configured minimum; a minimum of 8 gives "minimum 8 characters".
     * With no config the hint text is left unchanged. The catch covers a null
     * Configuration.instance.
     */
    private fun setPwdInfo() {
        try {
            if (Configuration.instance!!.config == null) {
                return
            }
            val pwdLength = Configuration.instance!!.config!!.getMinLength("password")
            val info = "*password should be minimum $pwdLength characters"
            binding.tvPwdValidationInfo.text = info
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * The footer starts hidden. The bottom padding is 126 dp while the activity's bottom sheet is
     * showing and 56 dp otherwise. Only the hidden-sheet branch applies the link and button
     * colours.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        binding.lifecycleOwner = this

        tempPassword = ""

        binding.llUpdateCancelContainer.visibility = View.GONE
        setPwdInfo()
        if (!MainActivity.isBottomSheetHidden()) {
            bottomViewAdjustOnV4(126)
        } else {
            bottomViewAdjustOnV4(56)
            binding.tvPwdValidationInfo.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )

            binding.profileButtonUpdate.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )

            binding.profileButtonUpdate.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksTextColor
                )
            )
        }
    }

    private fun setComposeView() {
        binding.profileComposeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState makes the content recompose whenever the view model's showDialog
                // value changes.
                showDeleteAccountDialogState = deleteAccountDialogViewModel.showDialog.collectAsState()

                // Dialog visibility follows the view model state. Confirming starts the delete
                // request, then closes the dialog through the view model.
                DeleteConfirmDialog(
                    showDeleteAccountDialogState.value,
                    DeleteAccountDismissAction(this@ProfileFragment),
                    DeleteAccountConfirmAction(this@ProfileFragment)
                )
            }
        }
    }

    /**
     * Must run after the binding is inflated. The bottom sheet callback is added to the activity's
     * shared behaviour and has to be removed in onDestroyView, or it would keep calling into this
     * fragment's old binding. The state field's click listener is set separately, in
     * onViewCreated.
     */
    private fun onClickListener() {
        binding.profileFirstName.addTextChangedListener(textWatcher)
        binding.profileLastName.addTextChangedListener(textWatcher)
        binding.profileStoreName.addTextChangedListener(textWatcher)
        binding.profilePhone.addTextChangedListener(textWatcher)
        binding.profileEmail.addTextChangedListener(textWatcher)
        binding.profileZipCode.addTextChangedListener(textWatcher)
        binding.profilePassword.addTextChangedListener(textWatcher)
        binding.profileAddress.addTextChangedListener(textWatcher)
        binding.profileCity.addTextChangedListener(textWatcher)
        binding.profileState.addTextChangedListener(textWatcher)
        binding.profileGender.addTextChangedListener(textWatcher)
        binding.profileDateText.addTextChangedListener(textWatcher)
        binding.profileGender.setOnClickListener(this)
        binding.profileButtonCancel.setOnClickListener(this)
        binding.profileButtonUpdate.setOnClickListener(this)
        binding.btnDeleteAccount.setOnClickListener(this)

        bottomSheetCallback = object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                // Expanded and collapsed sheets get the larger 126 dp padding. Every other state,
                // such as hidden, dragging or settling, gets 56 dp.
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomViewAdjustOnV4(126)
                } else {
                    bottomViewAdjustOnV4(56)
                }
            }

            override fun onSlide(view: View, v: Float) {}
        }
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback!!)
    }

    /**
     * Shows the cached customer first so the screen fills even when offline, then asks the server
     * for fresh data only when a connection is available.
     */
    private fun initCall() {
        AppPreferences.initialize(localContext)
        displayProfile(AppPreferences.getCustomer())
        if (CheckInternet.check(localContext!!)) {
            updateCustomerObject()
        }
    }

    private fun fetchStateApiCall() {
        // ViewModelProvider with this fragment as owner returns the same CustomerViewModel
        // instance for a given class on every call. The state fetch, profile update and account
        // delete therefore all use one view model.
        val fetchStateModel: CustomerViewModel =
            ViewModelProvider(
                this,
                CustomerViewModel.Factory(localActivityContext.application)
            ).get(
                CustomerViewModel::class.java
            )
        fetchStateModel.fetchStateVMProcess("1")
        observeViewModelFetchState(fetchStateModel)
    }


    /**
     * On success, the "states" array is parsed into statesList. On failure the old list is kept,
     * and if it was empty, openStateSelector fetches again on the next touch.
     */
    private fun observeViewModelFetchState(fetchStateModel: CustomerViewModel) {
        fetchStateModel.observable?.observe(
            viewLifecycleOwner
        ) { response ->
            if (response != null) {

                if (response.isSuccessful) {
                    val stateObject = response.data!!.getAsJsonArray("states").toString()
                    statesList = BaseApiResponse.getResponseArray(stateObject, StateModel::class.java)

                }

            }
        }
    }

    private fun updateCustomerVMProcess(customerObject: CustomerModel) {
        // customerOld must be set before the request, because the success observer copies the
        // edited fields onto it.
        customerOld = AppPreferences.getCustomer()
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()!!
        val requestBody = "".toRequestBody(mediaType)

        // onClick sets a password only when it is non-blank, so this choice picks the endpoint
        // variant that changes the password. email, gender and zip are always set by onClick,
        // which keeps the non-null assertions below satisfied.
        if (customerObject.password != null && customerObject.password!!.isNotEmpty()) {

            val updateUserVM: CustomerViewModel =
                ViewModelProvider(
                    this,
                    CustomerViewModel.Factory(localActivityContext.application)
                ).get(
                    CustomerViewModel::class.java
                )
            updateUserVM.updateUserProfileWithPwdVMProcess(
                requestBody,
                customerObject.email!!,
                customerObject.firstName,
                customerObject.lastName,
                customerObject.gender!!,
                customerObject.zip!!,
                customerObject.phone,
                customerObject.address1,
                customerObject.city,
                customerObject.stateId,
                "",
                "",
                customerObject.password!!,
                customerObject.yob,
                customerObject.birthDate
            )
            observableUpdateUserProfile(updateUserVM, customerObject)

        } else {
            val updateUserVM: CustomerViewModel =
                ViewModelProvider(
                    this,
                    CustomerViewModel.Factory(localActivityContext.application)
                ).get(
                    CustomerViewModel::class.java
                )
            updateUserVM.updateUserProfileExcludePwdVMProcess(
                requestBody,
                customerObject.email!!,
                customerObject.firstName,
                customerObject.lastName,
                customerObject.gender!!,
                customerObject.zip!!,
                customerObject.phone,
                customerObject.address1,
                customerObject.city,
                customerObject.stateId,
                "",
                "",
                customerObject.yob,
                customerObject.birthDate
            )
            observableUpdateUserProfile(updateUserVM, customerObject)

        }
    }

    private fun observableUpdateUserProfile(
        updateUserVM: CustomerViewModel,
        customerObject: CustomerModel
    ) {
        // binding.lifecycleOwner is this fragment, set in initView, so this observer follows the
        // fragment's lifecycle rather than viewLifecycleOwner, which the state and delete
        // observers use.
        updateUserVM.observable?.observe(binding.lifecycleOwner as ProfileFragment) { response ->
            if (response != null) {
                // Success needs both a successful response and a STATUS_OK status code; anything
                // else is reported as an error. snackDisplay turns the loader off in either case.
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    customerOld!!.email = customerObject.email
                    customerOld!!.firstName = customerObject.firstName
                    customerOld!!.lastName = customerObject.lastName
                    customerOld!!.gender = customerObject.gender
                    customerOld!!.zip = customerObject.zip
                    customerOld!!.phone = customerObject.phone
                    // The password is blanked so it is never saved to preferences.
                    customerOld!!.password = ""
                    customerOld!!.stateId = customerObject.stateId
                    customerOld!!.birthDate = customerObject.birthDate
                    customerOld!!.address1 = customerObject.address1
                    customerOld!!.city = customerObject.city
                    customerOld!!.stateName = customerObject.stateName
                    // Saves and shows the merged customer, then refreshes from the server, which
                    // calls displayProfile again with the server's copy.
                    AppPreferences.save(customerOld)
                    displayProfile(customerOld)
                    updateCustomerObject()


                    snackDisplay(true, response.message)
                } else {
                    snackDisplay(false, response.message)
                }
            }
        }
    }


    /**
     * Fetches the customer from the server and displays the "customer" object. displayProfile
     * replaces tempCustomer, so later edits are compared against the server data. A failed
     * response shows the server message.
     */
    private fun updateCustomerObject() {
        val customerObserver =
            CustomerTask.fetchCustomerInfoTask(requireActivity()).customerObserver
        customerObserver.observe(binding.lifecycleOwner as ProfileFragment) { response ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    val customerModel = response.getResponseObject(
                        "customer",
                        CustomerModel::class.java
                    ) as CustomerModel

                    displayProfile(customerModel)

                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)

                }
            }
        }
    }

    /**
     * Internal so the dialog's confirm action can start the delete. The email comes from the
     * stored customer and is null when none is stored.
     */
    internal fun deleteAccountApiCall() {
        binding.loaderOn = true
        val customerModel: CustomerModel? = AppPreferences.getCustomer(localContext)
        val mEmail = customerModel?.email
        val deleteAccountVM: CustomerViewModel =
            ViewModelProvider(
                this,
                CustomerViewModel.Factory(
                    localActivityContext.application
                )
            ).get(CustomerViewModel::class.java)
        deleteAccountVM.deleteAccountVMProcess(mEmail)
        observableDeleteAccount(deleteAccountVM)
    }

    private fun observableDeleteAccount(deleteAccountVM: CustomerViewModel) {

        deleteAccountVM.observable?.observe(
            viewLifecycleOwner
        ) { response ->
            if (response != null) {
                // On success, account clearing runs on the IO dispatcher of the base class's
                // coroutineScope after the success message is shown. The loader switched on in
                // deleteAccountApiCall is not switched off here.
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(localActivityContext, response.message, null)
                    coroutineScope.launch(Dispatchers.IO) {
                        DeleteAccountClearCoroutine(this@ProfileFragment).clearAccount()
                    }

                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)

                }
            }
        }
    }

    /**
     * Converts dp to pixels, adding 0.5 so the Int conversion rounds. At density 2.75, 126 dp
     * gives 346.5 + 0.5 = 347 px; at density 2.0, 56 dp gives 112.5, truncated to 112 px.
     */
    private fun bottomViewAdjustOnV4(size: Int) {
        val mCustomerUpdateBottomView = binding.rlMainContainer
        val scale: Float = localContext.resources.displayMetrics.density
        val size1 = (size * scale + 0.5f)
        mCustomerUpdateBottomView.setPadding(0, 0, 0, size1.toInt())
    }

    /**
     * The host must be an Activity that implements MainActivityInterface, or these casts throw
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before initView, setComposeView and onClickListener, because
        // they all read it.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        initView()
        setComposeView()
        onClickListener()
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the callback before super ensures the activity's bottom sheet no longer adjusts
        // padding on a view that is being torn down.
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The picker defaults to today minus 11 years, which is the latest date the date listener
        // accepts. cal is captured by the click listener and reused each time it runs.
        val cal = Calendar.getInstance()
        mYear = cal.get(Calendar.YEAR) - 11
        mMonth = cal.get(Calendar.MONTH)
        mDay = cal.get(Calendar.DAY_OF_MONTH)

        binding.profileGender.setOnTouchListener { _, _ ->
            openGenderPopup()
            true
        }

        binding.profileDateText.setOnClickListener {
            val dob: String = binding.profileDateText.text.toString().trim()
            val dobDate = getDate(dob)
            // When the field holds a parseable date, the picker opens on it. Otherwise it opens on
            // the last values in mYear, mMonth and mDay.
            if (dobDate != null) {
                cal.time = dobDate
                mYear = cal[Calendar.YEAR]
                mMonth = cal[Calendar.MONTH]
                mDay = cal[Calendar.DAY_OF_MONTH]
            }
            // A new dialog is built on every click, with the date listener as its callback.
            datePickerDialog = DatePickerDialog(localActivityContext as Context, R.style.MySpinnerDatePickerStyle, date, mYear, mMonth, mDay)
            if (!datePickerDialog!!.isShowing) {
                datePickerDialog!!.show()
            }
        }

        binding.profileStoreName.setOnClickListener {
            // The store list dialog reports the selection through StoreListDialogCallback, which
            // wraps this fragment.
            val locationFragment = StoreListDialog.getInstance(StoreListDialogCallback(this))
            if (!locationFragment.isVisible) {
                locationFragment.show(childFragmentManager, "")
            }
        }

        binding.profileState.setOnClickListener(this)

        // Returning true consumes every touch on the state field, so openStateSelector runs on
        // each touch event, and count stops popups from stacking.
        binding.profileState.setOnTouchListener { _, _ ->
            openStateSelector()
            true
        }

    }

    /**
     * Each return to the screen sets the toolbar, refetches states, reloads the profile from cache
     * and server, and reapplies field visibility from the config.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(ChangeCase.toTitleCase((localContext.resources.getString(R.string.my_profile))), localContext.resources.getString(R.string.my_profile), true)
        fetchStateApiCall()
        initCall()
        setFields()
        trackScreenView("My Profile", simpleName)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_delete_account -> {
                deleteAccountDialogViewModel.onOpenDialogClicked()
            }
            // The update runs only after validate passes. The model is built fresh from the form,
            // not from the stored customer.
            R.id.profile_button_update -> if (validate()) {
                if (networkOn(localContext!!)) {
                    val customerObject = CustomerModel()
                    customerObject.firstName = Objects.requireNonNull(binding.profileFirstName.text).toString().trim()
                    customerObject.lastName = Objects.requireNonNull(binding.profileLastName.text).toString().trim()
                    customerObject.phone = Objects.requireNonNull(binding.profilePhone.text).toString().trim()
                    customerObject.email = Objects.requireNonNull(binding.profileEmail.text).toString().trim()
                    customerObject.zip = Objects.requireNonNull(binding.profileZipCode.text).toString().trim()
                    customerObject.city = binding.profileCity.text.toString().trim()
                    customerObject.address1 = binding.profileAddress.text.toString().trim()
                    // getStateCode returns 0 when the typed state matches no loaded state, and
                    // that becomes "0" here.
                    customerObject.stateId = getStateCode().toString()
                    customerObject.stateName = binding.profileState.text?.toString()
                    customerObject.birthDate = binding.profileDateText.text?.toString()
                    customerObject.yob = yob
                    val password: String = Objects.requireNonNull(binding.profilePassword.text).toString().trim()
                    // A blank password leaves customerObject.password null, which sends the
                    // request without a password.
                    if(isNewPassword(password)){
                        customerObject.password = password
                    }
                    customerObject.gender = getGenderAlpha()

                    if (networkOn(localContext)) {
                        // The loader is switched off later by displayProfile or snackDisplay from
                        // the observers. The footer is hidden right away, before the response
                        // arrives.
                        binding.loaderOn = true
                        updateCustomerVMProcess(customerObject)
                        binding.llUpdateCancelContainer.visibility = View.GONE
                    }
                }
            }
            // Cancel pops the back stack and discards unsaved edits.
            R.id.profile_button_cancel -> parentFragmentManager.popBackStack()
        }
    }

    /**
     * Runs on the UI thread because it is called from observers and through ProfileView.
     * tempCustomer is set before the setText calls so that the watcher they fire compares against
     * the new values. The footer is then hidden at the end, undoing anything those watcher calls
     * revealed.
     */
    override fun displayProfile(customerObj: CustomerModel?) {
        localActivityContext.runOnUiThread {
            if (customerObj != null) {
                tempLoyaltyNo = customerObj.loyaltyNumber()
                tempCustomer = customerObj
                binding.profileFirstName.setText(customerObj.firstName)
                binding.profileLastName.setText(customerObj.lastName)
                binding.profileStoreName.setText(String.format("%s", customerObj.homeStoreAppTitle1))
                binding.profilePhone.setText(customerObj.phone)
                binding.profileEmail.setText(customerObj.email)
                binding.profileZipCode.setText(customerObj.zip)
                binding.profileLanguageName.setText(ChangeCase.toTitleCase(getLocale(customerObj.locale)))
                // Any gender other than F or M shows "not now", including null, whose toString is
                // "null".
                if (customerObj.gender.toString().equals("F", true)) {
                    binding.profileGender.setText(localActivityContext.resources.getString(R.string.female))
                } else if (customerObj.gender.toString().equals("M", true)) {
                    binding.profileGender.setText(localActivityContext.resources.getString(R.string.male))
                } else {
                    binding.profileGender.setText(localActivityContext.resources.getString(R.string.not_now))
                }
                // The birth date is written only when non-empty, so any earlier text in the date
                // field remains otherwise.
                if(customerObj.birthDate!!.isNotEmpty()){
                    binding.profileDateText.setText(customerObj.birthDate)
                }

                binding.profileAddress.setText(customerObj.address1);
                binding.profileCity.setText(customerObj.city);
                binding.profileState.setText(customerObj.stateName);

            }
            // The loader is switched off and the footer hidden even when customerObj is null.
            tempPassword = ""
            binding.loaderOn = false
            binding.llUpdateCancelContainer.visibility = View.GONE
        }
    }

    /**
     * Shows a success or error notice with the server message and always switches the loader off.
     */
    override fun snackDisplay(success: Boolean, message: String?) {
        if (success) {
            NotifyUser.notifySuccess(
                localActivityContext,
                message,
                null
            )
        } else {
            NotifyUser.notifyError(
                localActivityContext,
                message,
                null
            )
        }
        binding.loaderOn = false
    }

}
