/*
 * Shows the events of one venue, picked from a dropdown, filtered either by a day tapped on the
 * calendar view or by the week or month that view is showing. The first view creation fetches the
 * venue list, and only after that succeeds does it fetch the events, which then fill the dropdown.
 * A dropdown selection, a calendar tap or a previous, next, week or month click all end in
 * loadEventsList, which filters the cached events without another request. Mode and range fields
 * are shared between the click handlers and that filter, so each handler updates them before it
 * reloads. A bottom sheet callback keeps the scroll area's bottom margin clear of the sheet; it is
 * registered with each view and removed in onDestroyView.
 */
package com.weldevik.harvestmarket.modules.events

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.EventsViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.databinding.FragmentEventsBinding
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.EventsModel
import com.weldevik.harvestmarket.models.EventsVenueModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.cal.CalendarListener
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.DateStyle
import com.weldevik.harvestmarket.variables.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonNull
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as its own click listener, event row listener and calendar listener, so every user action
 * comes back into this class's handlers.
 */
class EventsFragment : WeldevikFragment(), View.OnClickListener, EventsAdapter.EventsItemClickListener,
    CalendarListener {
    private var customerObj: CustomerModel? = null
    private lateinit var binding: FragmentEventsBinding
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Both caches are fields of the fragment, not of the view, so they outlive onDestroyView;
     * onCreateView uses them to skip refetching when the view is recreated.
     */
    private var eventsVenueList: ArrayList<EventsVenueModel>? = null
    private var eventsList: ArrayList<EventsModel>? = null
    /**
     * Fallback venue id for a selection whose row view is null; it stays 0 until the first row is
     * read.
     */
    private var lastSelectedEventVenueId: Long = 0
    private var eventVenueId: Long = 0
    private var eventVenueName: String = ""
    /**
     * 0 means week mode and 1 means month mode; every mode check compares against these two
     * values.
     */
    private var isWeekMonthSelected = 0
    /**
     * Stays 0 until the first onCreateView, which sets it to 1, so later view recreations keep the
     * user's calendar state instead of reselecting today.
     */
    private var launchScreenFirstTime = 0
    /**
     * True makes the filter use selectedDate and ignore the week or month; it starts true so the
     * first load shows today's events.
     */
    private var isCalendarDateSelected = true
    /**
     * Together with lastWeekDayDate this is the range the week filter uses, and it is also the
     * anchor that the previous and next buttons step from.
     */
    private var firstWeekDayDate: Date? = null
    private var lastWeekDayDate: Date? = null
    private lateinit var calendarMonth: Calendar
    private var selectedDate: Date? = null
    private val simpleName = EventsFragment::class.java.simpleName
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Prepares the empty-state container: icon and content are hidden and the text is set, and
     * loadEventsList shows the content only when no event matches.
     */
    private fun initView() {
        customerObj = AppPreferences.customer
        binding.lifecycleOwner = this
        binding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
        binding.errorContainer.globalBasicErrorContent.visibility = View.GONE
        binding.errorContainer.globalBasicErrorText.text =
            localContext.resources.getText(R.string.no_events)
        calendarMonth = Calendar.getInstance()

        // Uses the same 126 and 56 dp values as the bottom sheet callback, so the margin agrees
        // with the sheet's current state.
        if (!MainActivity.isBottomSheetHidden()) bottomViewAdjustOnV4(126) else bottomViewAdjustOnV4(
            56
        )
    }

    private fun onClickListener() {
        binding.onClick = this
        binding.cvMealPlannerCalendar.setCalendarListener(this)
        binding.spEventsDropdown.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The venue id is read from a text view inside the selected row; when the row view
                // is null, the previous id is reused.
                eventVenueId = view?.findViewById<AppCompatTextView?>(R.id.tv_event_venue_id)
                    ?.text?.toString()?.toLong() ?: lastSelectedEventVenueId
                eventVenueName =
                    view?.findViewById<AppCompatTextView?>(R.id.tv_events_name)?.text?.toString() ?: ""
                lastSelectedEventVenueId = eventVenueId
                // Android's Spinner reports its initial selection once an adapter with items is
                // set, so filling the dropdown also triggers the first list load.
                loadEventsList()

            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit
        }
        bottomSheetCallback = object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanded and collapsed states reserve 126 dp; hidden, dragging and settling
                // states reserve 56 dp.
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) bottomViewAdjustOnV4(
                    126
                ) else bottomViewAdjustOnV4(56)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
        // The behaviour object belongs to MainActivity and is shared, so this callback must be
        // removed in onDestroyView; otherwise it would keep touching a destroyed binding.
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback!!)
    }
    /**
     * Swaps the two buttons' styles so the active mode gets the primary-colour background with
     * white text, and the other gets the white background with primary-colour text.
     */
    private fun weekMonthButtonUpdate() {
        if (isWeekMonthSelected == 0) {
            binding.llWeekButton.background = ContextCompat.getDrawable(
                localContext,
                R.drawable.calendar_month_week_button_rounded_corners_primary_color_bg
            )
            binding.tvLabelWeek.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.white
                )
            )
            binding.llMonthButton.background = ContextCompat.getDrawable(
                localContext,
                R.drawable.calendar_month_week_button_rounded_corners_white_bg
            )
            binding.tvLabelMonth.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.primaryColor
                )
            )
        } else {
            binding.llMonthButton.background = ContextCompat.getDrawable(
                localContext,
                R.drawable.calendar_month_week_button_rounded_corners_primary_color_bg
            )
            binding.tvLabelMonth.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.white
                )
            )
            binding.llWeekButton.background = ContextCompat.getDrawable(
                localContext,
                R.drawable.calendar_month_week_button_rounded_corners_white_bg
            )
            binding.tvLabelWeek.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.primaryColor
                )
            )
        }
    }

    /**
     * Computes the current week's bounds in both modes, because the previous and next buttons step
     * from those bounds even in month mode; the label and the calendar layout depend on the mode.
     */
    private fun initCalendar() {
        val dateCalendar = Calendar.getInstance(Locale.ROOT)
        dateCalendar.time = dateCalendar.time
        // Moves to the start of the first day of the current week; adding 6 days and moving to the
        // end of that day then gives the last day, e.g. Sunday 10 to Saturday 16.
        dateCalendar[Calendar.DAY_OF_WEEK] = dateCalendar.firstDayOfWeek
        dateCalendar[Calendar.HOUR_OF_DAY] = 0
        dateCalendar[Calendar.MINUTE] = 0
        dateCalendar[Calendar.SECOND] = 0
        dateCalendar[Calendar.MILLISECOND] = 0
        val lastDateOfWeek = dateCalendar.clone() as Calendar
        firstWeekDayDate = dateCalendar.time
        lastDateOfWeek.add(Calendar.DAY_OF_YEAR, 6)
        lastDateOfWeek[Calendar.HOUR_OF_DAY] = 23
        lastDateOfWeek[Calendar.MINUTE] = 59
        lastDateOfWeek[Calendar.SECOND] = 59
        lastDateOfWeek[Calendar.MILLISECOND] = 999
        lastWeekDayDate = lastDateOfWeek.time
        // The pair from DateOperations feeds only the week label; the filter bounds are the fields
        // computed just above.
        val pair = DateOperations.getWeekRangeDate(dateCalendar.time)
        if (isWeekMonthSelected == 0) {
            binding.cvMealPlannerCalendar.setSingleWeek(true)
            setWeekDay(pair.first, pair.second)
        } else {
            binding.cvMealPlannerCalendar.setSingleWeek(false)
            // Month mode always restarts at the current month, so switching modes discards any
            // month navigation.
            calendarMonth = Calendar.getInstance()
            setMonth(calendarMonth)
        }
        binding.cvMealPlannerCalendar.markDayAsCurrentDay(Calendar.getInstance(Locale.ROOT))
    }

    /**
     * In week mode the shift is in days, not weeks: from Sunday 10 with -1 the result is Saturday
     * 9, and the caller passes that date to getWeekRangeDate. In month mode the same argument
     * shifts by whole months.
     */
    private fun getNextDate(date: Date, weekNumber: Int): Date {
        val nextDate: Date
        if (isWeekMonthSelected == 0) {
            val dateCalendar = Calendar.getInstance()
            dateCalendar.time = date
            dateCalendar.add(Calendar.DATE, weekNumber)
            nextDate = dateCalendar.time
        } else {
            val dateCalendar = Calendar.getInstance()
            dateCalendar.time = date
            dateCalendar.add(Calendar.MONTH, weekNumber)
            nextDate = dateCalendar.time
        }
        return nextDate
    }

    /**
     * Writes the "first - last" label only in week mode; a null firstDay formats time 0, while
     * lastDay must not be null.
     */
    private fun setWeekDay(firstDay: Date?, lastDay: Date?) {
        if (isWeekMonthSelected == 0) {
            binding.tvCurrentSelectedWeekMonth.text = DateOperations.getTimestampParsed(
                firstDay?.time ?: 0, DateStyle.STYLE_14
            ) + " - " + DateOperations.getTimestampParsed(lastDay!!.time, DateStyle.STYLE_14)
        }
    }

    private fun setMonth(calendarMonth: Calendar) {
        binding.tvCurrentSelectedWeekMonth.text = DateOperations.getTimestampParsed(
            calendarMonth.time.time, DateStyle.STYLE_21
        )
    }

    /**
     * Turns the loader on for the whole two-request chain; it is turned off by whichever observer
     * ends the chain.
     */
    private fun eventsAPICall() {
        binding.loaderOn = true
        getEventsVenueListApiCall()
    }
    //Get events apicall
    private fun getEventsListApiCall() {
        // ViewModelProvider with this fragment as owner returns the same EventsViewModel instance
        // that the venue request used.
        val eventsVM: EventsViewModel = ViewModelProvider(
            this, EventsViewModel.Factory(
                localActivityContext
                    .application
            )
        ).get(
            EventsViewModel::class.java
        )
        eventsVM.getEventsListVMProcess(AppPreferences.getIdentifier(), listId())
        observeViewModelGetEventsList(eventsVM)
    }

    private fun getEventsVenueListApiCall() {
        val eventsVenueListVM: EventsViewModel = ViewModelProvider(
            this, EventsViewModel.Factory(
                localActivityContext
                    .application
            )
        ).get(
            EventsViewModel::class.java
        )
        eventsVenueListVM.getEventsVenueListVMProcess(AppPreferences.getIdentifier(), listId())
        observeViewModelGetEventsVenueList(eventsVenueListVM)
    }

    /**
     * On a successful response with a non-null eventList, replaces the cached events and fills the
     * dropdown; the loader is turned off in every case, including failures and a null list.
     */
    private fun observeViewModelGetEventsList(eventsVM: EventsViewModel) {
        eventsVM.getObservable().observe(
            viewLifecycleOwner, { baseApiResponse: BaseApiResponse? ->
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                    if (baseApiResponse.getStatusCode() == ConstantsValues.STATUS_OK) {
                        if (baseApiResponse.getData()!!.get("eventList") !is JsonNull) {
                            eventsList = BaseApiResponse.getResponseArray(
                                baseApiResponse.getData()!!
                                    .getAsJsonArray("eventList").toString(),
                                EventsModel::class.java
                            )
                            loadSpinnerDropDown()
                        }
                    }
                }
                binding.loaderOn = false
            })
    }

    /**
     * Only a successful response with a non-null venue list continues to the events request; the
     * early return leaves the loader on until that second response arrives, and every other
     * outcome turns it off and stops the chain.
     */
    private fun observeViewModelGetEventsVenueList(eventsVenueListVM: EventsViewModel) {
        eventsVenueListVM.getObservable()
            .observe(viewLifecycleOwner, { baseApiResponse: BaseApiResponse? ->
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                    if (baseApiResponse.getStatusCode() == ConstantsValues.STATUS_OK) {
                        if (baseApiResponse.getData()!!.get("eventVenueList") !is JsonNull) {
                            eventsVenueList = BaseApiResponse.getResponseArray(
                                baseApiResponse.getData()!!
                                    .getAsJsonArray("eventVenueList").toString(),
                                EventsVenueModel::class.java
                            )
                            getEventsListApiCall()
                            return@observe
                        }
                    }
                }
                binding.loaderOn = false
            })
    }

    private fun loadSpinnerDropDown() {
        binding.spEventsDropdown.adapter = EventsVenueCustomAdapter(eventsVenueList, localContext)
    }

    /**
     * Filters first by the selected venue; a null cache or a failed cast gives null, and the code
     * then takes the empty-state branch.
     */
    private fun loadEventsList() {
        val listCollect = eventsList?.filter { it.eventVenueId == eventVenueId } as? ArrayList
        // The modes have a fixed precedence: a tapped day wins over the week or month, and only
        // the buttons and mode switches clear it.
        val collectList : ArrayList<EventsModel>? = if (isCalendarDateSelected) {
            // The selected date is formatted with STYLE_1 and parsed back with the same formatter,
            // so it compares on the same basis as getFromMillisExcludeTime; an event with a null
            // start counts as 0.
            val formatter = SimpleDateFormat(DateStyle.STYLE_1.format, Locale.getDefault())
            val formattedSelectedDate = selectedDate?.let { formatter.format(it) }
            val selectedDateMilliseconds = formattedSelectedDate?.let { it1 -> DateOperations.getMilliseconds(it1, formatter) }
            listCollect?.filter { (it!!.getFromMillisExcludeTime() ?: 0L) == selectedDateMilliseconds }
                ?.toCollection(ArrayList())
        } else if (isWeekMonthSelected == 0) {
            // An event must lie wholly inside the week. With bounds Sunday 10 00:00 to Saturday 16
            // 23:59:59.999, an event from the 15th to the 17th is left out. A null start or end
            // counts as 0.
            listCollect?.filter {
                (it!!.getFromMillis() ?: 0L) >= (firstWeekDayDate?.time ?: 0L) && (it.getToMillis() ?: 0L) <= (lastWeekDayDate?.time ?: 0L)
            }?.toCollection(ArrayList())
        } else {
            val simpleDateFormat =
                SimpleDateFormat(DateStyle.STYLE_21.format, Locale.getDefault())
            // The month comes from calendarMonth, which previous and next move by one month in
            // month mode.
            val formattedTime = simpleDateFormat.format(calendarMonth.time)
            val currentMonthMilliseconds = formattedTime?.let {
                DateOperations.getMilliseconds(it, simpleDateFormat)
            }
            listCollect?.filter { it!!.getMonthMillis() == currentMonthMilliseconds }
                ?.toCollection(ArrayList())
        }
        // Each non-empty result builds a new layout manager and adapter rather than updating the
        // old ones.
        if ((if (collectList != null) collectList.size else 0) > 0) {
            binding.recycleViewVertical.layoutManager =
                LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
            val recordListAdapter = EventsAdapter(collectList, eventVenueName, localContext, this)
            binding.recycleViewVertical.adapter = recordListAdapter
            binding.recycleViewVertical.visibility = View.VISIBLE
            binding.errorContainer.globalBasicErrorContent.visibility = View.GONE
        } else {
            binding.recycleViewVertical.visibility = View.GONE
            binding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
        }
    }

    /**
     * The host must be an Activity that implements MainActivityInterface; otherwise these casts
     * throw ClassCastException.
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
        // The binding must exist before the other setup calls, since each of them uses it;
        // initView also creates calendarMonth before initCalendar reads the mode.
        binding = FragmentEventsBinding.inflate(inflater, container, false)
        initView()
        weekMonthButtonUpdate()
        initCalendar()
        onClickListener()
        // If either cache holds data, the dropdown is only refilled, and its selection callback
        // then reloads the list from that cache.
        if (eventsVenueList == null && eventsList == null) eventsAPICall() else loadSpinnerDropDown()
        // On the first creation today is marked and stored as selectedDate, which the day filter
        // uses. On later creations the old mark is cleared while isCalendarDateSelected keeps its
        // retained value.
        if (launchScreenFirstTime == 0) {
            launchScreenFirstTime = 1
            binding.cvMealPlannerCalendar.markAsSelected(Calendar.getInstance().time)
            selectedDate = Calendar.getInstance().time
        } else {
            binding.cvMealPlannerCalendar.markAsUnSelected(selectedDate)
            binding.cvMealPlannerCalendar.markDayAsCurrentDay(Calendar.getInstance(Locale.ROOT))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val name = ChangeCase.toTitleCase(localContext.getString(R.string.events))
        val code = localContext.getString(R.string.events)
        // The same events string is passed as the toolbar code, and a title-cased copy of it as
        // the title.
        mainActivityInterface.setToolbar(name, code, true)
    }

    override fun onDestroyView() {
        // Removes the callback before super so the shared behaviour does not call into a destroyed
        // binding.
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        when (viewId) {
            // Steps back from firstWeekDayDate (one day in week mode, one month in month mode) and
            // stores the resulting range as the new week bounds in both modes.
            R.id.iv_previous_week_btn -> {
                val previousWeek =
                    DateOperations.getWeekRangeDate(getNextDate(firstWeekDayDate!!, -1))
                binding.cvMealPlannerCalendar.moveBack()
                if (isWeekMonthSelected == 0) {
                    setWeekDay(previousWeek.first, previousWeek.second)
                } else {
                    calendarMonth.add(Calendar.MONTH, -1)
                    setMonth(calendarMonth)
                }
                firstWeekDayDate = previousWeek.first
                lastWeekDayDate = previousWeek.second
                binding.cvMealPlannerCalendar.markAsUnSelected(selectedDate)
                val currentDate = Calendar.getInstance()
                val currentMonth = currentDate[Calendar.MONTH]
                var heighlight = false
                if (isWeekMonthSelected == 0) {
                    heighlight = true
                } else if (calendarMonth[Calendar.MONTH] == currentMonth) {
                    heighlight = true
                }
                if (heighlight) {
                    binding.cvMealPlannerCalendar.markDayAsCurrentDay(Calendar.getInstance(Locale.ROOT))
                }
                // Clearing the day selection makes the reload filter by the visible week or month.
                isCalendarDateSelected = false
                loadEventsList()
            }
            R.id.iv_next_week_btn -> {
                // Steps forward from lastWeekDayDate: Saturday 16 at 23:59:59.999 plus one day is
                // Sunday 17, and that date is passed to getWeekRangeDate.
                val dateRange = DateOperations.getWeekRangeDate(getNextDate(lastWeekDayDate!!, 1))
                binding.cvMealPlannerCalendar.moveNext()
                if (isWeekMonthSelected == 0) {
                    setWeekDay(dateRange.first, dateRange.second)
                } else {
                    calendarMonth.add(Calendar.MONTH, 1)
                    setMonth(calendarMonth)
                }
                firstWeekDayDate = dateRange.first
                lastWeekDayDate = dateRange.second
                binding.cvMealPlannerCalendar.markAsUnSelected(selectedDate)
                val currentDate = Calendar.getInstance()
                val currentMonth = currentDate[Calendar.MONTH]
                var heighlight = false
                if (isWeekMonthSelected == 0) {
                    heighlight = true
                } else if (calendarMonth[Calendar.MONTH] == currentMonth) {
                    heighlight = true
                }
                if (heighlight) {
                    binding.cvMealPlannerCalendar.markDayAsCurrentDay(Calendar.getInstance(Locale.ROOT))
                }
                isCalendarDateSelected = false
                loadEventsList()
            }
            // The day selection is cleared even when week mode is already active, but the list is
            // reloaded only when the mode actually changes.
            R.id.ll_week_button -> {
                isCalendarDateSelected = false
                if (isWeekMonthSelected != 0) {
                    isWeekMonthSelected = 0
                    weekMonthButtonUpdate()
                    binding.cvMealPlannerCalendar.setSingleWeek(true)
                    initCalendar()
                    binding.cvMealPlannerCalendar.markAsUnSelected(selectedDate)
                    binding.cvMealPlannerCalendar.markDayAsCurrentDay(Calendar.getInstance(Locale.ROOT))
                    loadEventsList()
                }
            }
            // Mirrors the week case: the mode is set before weekMonthButtonUpdate and
            // initCalendar, because both read it.
            R.id.ll_month_button -> {
                isCalendarDateSelected = false
                if (isWeekMonthSelected != 1) {
                    isWeekMonthSelected = 1
                    weekMonthButtonUpdate()
                    binding.cvMealPlannerCalendar.setSingleWeek(false)
                    initCalendar()
                    binding.cvMealPlannerCalendar.markAsUnSelected(selectedDate)
                    binding.cvMealPlannerCalendar.markDayAsCurrentDay(Calendar.getInstance(Locale.ROOT))
                    loadEventsList()
                }
            }
        }
    }

    override fun onEventsItemClicked(eventsItem: EventsModel, position: Int, view: View?) {
        when (view?.id) {
            // Only the more-info view opens details, passing the event under "eventObject" and the
            // current venue name under "eventVenue".
            R.id.ll_more_info -> {
                val eventsDetailFragment = EventsDetailFragment()
                val bundle = Bundle()
                bundle.putParcelable("eventObject", eventsItem)
                bundle.putString("eventVenue", eventVenueName)
                eventsDetailFragment.arguments = bundle
                mainActivityInterface.setFragment(
                    eventsDetailFragment, FragmentId.FragmentEventsDetailsId.toString()
                )
            }
        }
    }

    /**
     * A tapped day takes priority over the week or month filter until a navigation or mode button
     * clears it.
     */
    override fun onDateSelected(date: Date?) {
        selectedDate = date
        isCalendarDateSelected = true
        loadEventsList()
    }

    override fun onMonthChanged(time: Date?) = Unit
    override fun getDialyAggregates(time: Date?) = Unit
    /**
     * Converts dp to pixels with rounding: 126 dp at density 2.0 gives 252.5, which truncates to
     * 252. The new FrameLayout params replace all of the scroll view's existing layout params.
     */
    private fun bottomViewAdjustOnV4(bottomMargin: Int) {
        val display_metrics = localContext.resources.displayMetrics
        val margin_in_pixels =
            (bottomMargin * display_metrics.density + 0.5f).toInt()
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(0, 0, 0, margin_in_pixels)
        binding.nsScrollMain.layoutParams = layoutParams
    }
}
