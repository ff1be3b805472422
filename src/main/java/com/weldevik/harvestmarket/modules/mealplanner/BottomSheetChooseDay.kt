/*
 * Shows one week of days in a bottom sheet, lets the user pick one or more of them, and sends the
 * picked days with a recipe to MealsViewModel to add or update a meal-plan entry. The fragment
 * arguments supply the recipe id, the starting date, the single-choice flag, the operation type
 * and an existing meal. onCreateView runs initViews, setUpViews and setUpDateRange in that order.
 * Picked days are stored as STYLE_1 strings in selectedDates, which keeps its contents while the
 * user pages between weeks, so picks in other weeks stay marked. The done button starts the add or
 * update call, and its observer notifies the user, calls the static dismiss callback and closes
 * the sheet.
 */
package com.weldevik.harvestmarket.modules.mealplanner

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.MealsViewModel
import com.weldevik.harvestmarket.base.CoreBottomSheetDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.BottomSheetChooseMealPlannerDayBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.DayItems
import com.weldevik.harvestmarket.models.MealModel
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.NonScrollingRecyclerManager
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.DateStyle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Acts as the click listener bound through data binding for the arrows and done button, and as the
 * ListItemClicked target that the day adapter calls.
 */
class BottomSheetChooseDay :
    CoreBottomSheetDialogFragment(),
    View.OnClickListener,
    ListItemClicked {

    /**
     * When this is null, today stands in for both the week range and the first selection.
     */
    private var selectedDateParam: Date? = null

    private var mealOperationsType: MealPlannerOperations = MealPlannerOperations.ADD_MEAL
    private var mealModelObject: MealModel? = null
    /**
     * When true, a click on a day replaces the whole selection. The adapter receives the same
     * flag.
     */
    private var singleChoice = false
    private var lastDate: String? = null

    /**
     * The bounds of the week on screen. initViews sets them, and both setUpDateRange and onClick
     * read them, so initViews must run first.
     */
    private lateinit var firstWeekDayDate: Date
    private lateinit var lastWeekDayDate: Date

    private var bundle: Bundle? = null
    private var recipeId: Long? = null

    /**
     * Keeps insertion order and drops duplicate days. Its toString form, with the brackets
     * stripped, becomes the date parameter sent to the API.
     */
    private val selectedDates = LinkedHashSet<String>()

    /**
     * The adapter holds this same list instance, so week changes clear and refill it in place
     * rather than replacing it.
     */
    private val weekDays: ArrayList<DayItems> = ArrayList()

    /**
     * setUpWeekItems walks these seven ids and pairs the name at each index with firstWeekDayDate
     * plus that many days.
     */
    private val weekDayNames = intArrayOf(
        R.string.sunday,
        R.string.monday,
        R.string.tuesday,
        R.string.wednesday,
        R.string.thursday,
        R.string.friday,
        R.string.saturday
    )

    private var chooseMealDayAdapter: MealChooseDayAdapter? = null

    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    private lateinit var binding: BottomSheetChooseMealPlannerDayBinding

    companion object {
        @JvmStatic
        fun newInstance(
            bundle: Bundle,
            dismissCallbacks: DialogDismissCallback
        ): BottomSheetChooseDay {
            // The callback lives in the companion, so every instance shares it and the latest
            // newInstance call wins.
            this.dismissCallbacks = dismissCallbacks
            val fragment = BottomSheetChooseDay()
            fragment.arguments = bundle
            return fragment
        }

        @SuppressLint("StaticFieldLeak")
        private lateinit var dismissCallbacks: DialogDismissCallback
    }

    /**
     * Returns true when both dates format to the same STYLE_1 string, so any part of the time that
     * the pattern omits is ignored.
     */
    private fun compareDate(c: Date, d: Date): Boolean {
        val inputFormat = SimpleDateFormat(DateStyle.STYLE_1.format, Locale.getDefault())
        val cCal = inputFormat.format(c)
        val eCal = inputFormat.format(d)
        return cCal.compareTo(eCal) == 0
    }

    private fun initViews() {
        // Must run before the API calls read AppPreferences.identifier.
        AppPreferences.initialize(localContext)

        binding.lifecycleOwner = this

        bundle = arguments
        bundle?.let {
            // With an empty or absent bundle, recipeId stays null and is sent as 0, and the
            // operation stays ADD_MEAL.
            if (!it.isEmpty) {
                recipeId = it.getLong("recipeId")
                singleChoice = it.getBoolean("single_choice")
                // API 33 and later use the typed getters. Older releases use the untyped ones with
                // casts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    selectedDateParam = it.getSerializable("date", Date::class.java)
                    // The operation type is a required argument: if it is missing, the !! here or
                    // the cast on the older path throws.
                    mealOperationsType = it.getSerializable("mealOperationType", MealPlannerOperations::class.java)!!
                    mealModelObject = it.getParcelable("mealModelObject", MealModel::class.java)
                } else {
                    selectedDateParam = it.getSerializable("date") as Date?
                    mealOperationsType = it.getSerializable("mealOperationType") as MealPlannerOperations
                    mealModelObject = it.getParcelable("mealModelObject")
                }

            }
        }

        // The week containing the passed date. Either bound falls back to the passed date, then to
        // now.
        val first_last_week_date = DateOperations.getWeekRangeDate(selectedDateParam)
        firstWeekDayDate = first_last_week_date.first ?: selectedDateParam ?: Date()
        lastWeekDayDate = first_last_week_date.second ?: selectedDateParam ?: Date()

        // The passed date, or today when none was passed, starts out selected.
        (selectedDateParam ?: Date()).let {
            selectedDates.add(DateOperations.getDateFromString(it, DateStyle.STYLE_1))
        }
    }

    private fun onClickListener() {
        binding.onClick = this
    }

    private fun setUpViews() {
        binding.llMealControls.visibility = View.VISIBLE
        binding.llBtnChooseDone.visibility = View.VISIBLE

        binding.rvMpDetailsBottom.layoutManager =
            NonScrollingRecyclerManager(localContext, RecyclerView.VERTICAL, false, false, false)
        // Passing this fragment routes row clicks to onItemClicked.
        chooseMealDayAdapter = MealChooseDayAdapter(weekDays, singleChoice, localContext, (this))
        binding.rvMpDetailsBottom.adapter = chooseMealDayAdapter
    }

    private fun setUpDateRange() {

        @SuppressLint("SimpleDateFormat")
        @Suppress("DEPRECATION")
        val dateString =
            "${DateOperations.getTimestampParsed(firstWeekDayDate.time, DateStyle.STYLE_14)} - ${
                DateOperations.getTimestampParsed(
                    lastWeekDayDate.time,
                    DateStyle.STYLE_14
                )
            }"
        // The header reads as the first and last day of the week in STYLE_14, joined by " - ".
        binding.tvChooseDayWeekDate.text = dateString

        setUpWeekItems()

        // After the rebuild, the row for the initial date is marked again if that date is still in
        // selectedDates.
        weekDays.forEach {
            if (compareDate(
                    selectedDateParam ?: Date(),
                    it.date
                ) && checkForSelection(DateOperations.getDateFromString(it.date, DateStyle.STYLE_1))
            ) it.isSelected = true
        }

        // A full refresh, because the whole list was cleared and rebuilt.
        chooseMealDayAdapter?.notifyDataSetChanged()
    }

    private fun setUpWeekItems() {
        weekDays.clear()

        // Adds one day per name, so the list always holds seven consecutive days starting at
        // firstWeekDayDate. Each day is marked when its STYLE_1 string is already selected.
        val c = Calendar.getInstance(Locale.ROOT)
        c.time = firstWeekDayDate
        weekDayNames.forEach {
            val date = DateOperations.getDateFromString(c.time, DateStyle.STYLE_1)
            val selection = checkForSelection(date)

            Logger.d(BottomSheetChooseDay::class.java.simpleName, "$date > $selection")
            weekDays.add(DayItems(c.time, it, selection))
            c.add(Calendar.DAY_OF_WEEK, 1)
        }
    }

    /**
     * A day counts as selected only when its STYLE_1 string exactly matches an entry.
     */
    private fun checkForSelection(date: String): Boolean {
        selectedDates.forEach {
            if (date == it) return true
        }
        return false
    }

    /**
     * Shifts the date by the given number of days. onClick uses -1 from the first day to land
     * inside the previous week and +1 from the last day to land inside the next week.
     */
    private fun getNextDate(maxDate: Date, value: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = maxDate
        cal.add(Calendar.DATE, value)

        return cal.time
    }

    private fun addMealApiCall() {
        // With nothing selected, no request is sent and the sheet stays open.
        if (selectedDates.isEmpty()) return
        binding.loaderOn = true
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()!!
        // The request body is empty; the recipe, dates and identifier travel as separate
        // arguments.
        val body = "".toRequestBody(mediaType)
        // For example, two entries d1 and d2 give "[d1, d2]", which becomes "d1, d2".
        val selected = selectedDates.toString()
            .replace("[", "")
            .replace("]", "")

        // The view model is scoped to this fragment and built with the application from the host
        // activity.
        val viewModel = ViewModelProvider(
            this,
            MealsViewModel.Factory(localActivityContext.application)
        )[MealsViewModel::class.java]

        // Exactly one date goes to the by-date call and several go to the by-days call. The early
        // return rules out zero, so exactly one of these branches runs.
        if (selectedDates.size == 1) viewModel.postAddMealByDateVMProcess(
            body,
            recipeId ?: 0L,
            selected,
            AppPreferences.identifier
        )
        if (selectedDates.size > 1) viewModel.postAddMealByDaysVMProcess(
            body,
            recipeId ?: 0L,
            selected,
            AppPreferences.identifier
        )
        observeViewModelPostAddMeal(viewModel)
    }

    private fun observeViewModelPostAddMeal(postAddMealVM: MealsViewModel) {
        // The handler runs for a null result too: it hides the loader, reports true to the dismiss
        // callback and closes the sheet, whether the call succeeded or not.
        postAddMealVM.observable?.observe(binding.lifecycleOwner as BottomSheetChooseDay) { result ->
            result?.let {
                if (it.isSuccessful && it.statusCode == ConstantsValues.STATUS_OK)
                    NotifyUser.notifySuccess(localActivityContext, it.message, notifyHeader)
                else
                    NotifyUser.notifyError(localActivityContext, it.message, notifyHeader)
            }
            binding.loaderOn = false
            dismissCallbacks.dismissed(true)
            dismissAllowingStateLoss()
        }
    }

    private fun updateMealAPICall() {
        binding.loaderOn = true

        val selected = selectedDates.toString()
            .replace("[", "")
            .replace("]", "")

        val viewModel = ViewModelProvider(
            this,
            MealsViewModel.Factory(localActivityContext.application)
        )[MealsViewModel::class.java]

        // Sends the joined dates with the customer meal id from mealModelObject, or 0 when no meal
        // was passed, plus the literal "1".
        viewModel.updateMealVMProcess(
            recipeId ?: 0L,
            selected,
            mealModelObject?.customerMealId ?: 0L,
            "1",
            AppPreferences.identifier
        )
        observeViewModelUpdateMeal(viewModel)
    }

    private fun observeViewModelUpdateMeal(updateMealVM: MealsViewModel) {
        // Like the add observer, this closes the sheet and reports true to the callback on every
        // emission.
        updateMealVM.observable?.observe(binding.lifecycleOwner as BottomSheetChooseDay) { result ->
            result?.let {
                if (it.isSuccessful && it.statusCode == ConstantsValues.STATUS_OK)
                    NotifyUser.notifySuccess(localActivityContext, it.message, notifyHeader)
                else
                    NotifyUser.notifyError(localActivityContext, it.message, notifyHeader)
            }
            binding.loaderOn = false
            dismissCallbacks.dismissed(true)
            dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The cast requires the host to be an Activity. That activity context is used for
        // notifications and to reach the application.
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetChooseMealPlannerDayBinding.inflate(inflater, container, false)

        // initViews fills the lateinit week dates, and setUpViews creates the adapter, before
        // setUpDateRange reads those dates and refreshes that adapter.
        initViews()
        onClickListener()
        setUpViews()
        setUpDateRange()

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is shown, when the fragment view has a parent. It clears that
        // parent's background and opens the sheet fully expanded.
        dialog.setOnShowListener { di: DialogInterface ->

            val parent =
                view?.parent as ViewGroup
            parent.apply {
                // transparent background behind the sheet
                background = ColorDrawable(Color.TRANSPARENT)
            }.let {
                val bottomSheetDialog = di as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(
                    R.id.design_bottom_sheet
                ) as FrameLayout
                val bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)

                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        }
        return dialog
    }

    override fun onClick(v: View?) {

        if (v != null && v.id == R.id.iv_choose_day_prev) {
            // Going back one day from the first day lands in the previous week, and its range
            // replaces the current one. A null bound falls back to now.
            val weekDates = DateOperations.getWeekRangeDate(getNextDate(firstWeekDayDate, -1))
            firstWeekDayDate = weekDates.first ?: Date()
            lastWeekDayDate = weekDates.second ?: Date()
            setUpDateRange()
        }

        if (v != null && v.id == R.id.iv_choose_day_next) {
            // Going forward one day from the last day lands in the next week.
            val weekDates = DateOperations.getWeekRangeDate(getNextDate(lastWeekDayDate, 1))
            firstWeekDayDate = weekDates.first ?: Date()
            lastWeekDayDate = weekDates.second ?: Date()
            setUpDateRange()
        }

        if (v != null && v.id == R.id.ll_btn_choose_done) {
            // The request starts only when networkOn() returns true. Otherwise the click does
            // nothing.
            if (mealOperationsType == MealPlannerOperations.ADD_MEAL) {
                if (networkOn()) addMealApiCall()
            }
            if (mealOperationsType == MealPlannerOperations.UPDATE_MEAL) {
                if (networkOn()) updateMealAPICall()
            }
        }

    }

    /**
     * In multi-choice mode, the item's isSelected flag decides between adding and removing, so it
     * must hold the row's new state when it arrives here.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj is DayItems) {
            if (!singleChoice) {
                if (obj.isSelected) selectedDates.add(
                    DateOperations.getDateFromString(
                        obj.date,
                        DateStyle.STYLE_1
                    )
                )
                else selectedDates.remove(
                    DateOperations.getDateFromString(
                        obj.date,
                        DateStyle.STYLE_1
                    )
                )
            } else {
                // In single-choice mode, the selection is reset to just the clicked day.
                lastDate =
                    DateOperations.getDateFromString(obj.date, DateStyle.STYLE_1)
                selectedDates.clear()
                selectedDates.add(DateOperations.getDateFromString(obj.date, DateStyle.STYLE_1))
            }
            Logger.d(BottomSheetChooseDay::class.java.simpleName, "$position : $selectedDates")
        }
    }

}
