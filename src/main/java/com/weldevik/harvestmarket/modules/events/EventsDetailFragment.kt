/*
 * Shows one event's details and lets the user add it to the device calendar or switch a reminder
 * for it on and off. onAttach stores the host as both Context and MainActivityInterface.
 * onCreateView then reads the parcelled event, fills the image, title, venue, date range and HTML
 * description, hooks a bottom-sheet callback that resizes the web view, and asks the reminder DAO
 * which bell icon to show. Toolbar clicks arrive through onClick once onResume subscribes the
 * fragment: the calendar icon inserts a CalendarContract event unless a matching instance exists,
 * and the bell writes reminder state on an IO coroutine, then schedules or cancels a repeating
 * broadcast to EventReminderReceiver. The broadcast intent and AlarmManager are only created at
 * the end of onCreateView, so the alarm methods rely on that having run.
 */
package com.weldevik.harvestmarket.modules.events

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.databinding.FragmentEventsDetailBinding
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.EventReminderModel
import com.weldevik.harvestmarket.models.EventsModel
import com.weldevik.harvestmarket.modules.EventReminderReceiver
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.EventAlarmReminderDAO
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.RequestPermission
import com.weldevik.harvestmarket.variables.DateStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the click listener MainActivity forwards toolbar clicks to, via subscribeClick in
 * onResume.
 */
class EventsDetailFragment : WeldevikFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentEventsDetailBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * localContext and localActivityContext hold the same host object, set together in onAttach.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private val simpleName: String = EventsDetailFragment::class.java.simpleName
    /**
     * Stays null if the "eventObject" argument is missing; later reads use safe calls, and eventId
     * falls back to 0.
     */
    private var eventDetailObject: EventsModel? = null
    private var eventVenueName: String? = ""

    /** calendar variable */
    private val instanceProjection = arrayOf(CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.BEGIN, CalendarContract.Instances.TITLE, CalendarContract.Instances.DTSTART, CalendarContract.Instances.DTEND)
    /**
     * Only ever set to Events.CONTENT_URI inside the calendar click branch.
     */
    private var contentEventCalendarUri: Uri? = null

    /** date operation variables */
    private var fromTSInMillis: Long = 0

    /** Event Notification Variables */
    private var customerObject: CustomerModel? = null
    /**
     * Built by createEventReminder just before it is inserted through the DAO.
     */
    private var eventReminderObject: EventReminderModel? = null
    private lateinit var eventAlarmReminderDAO: EventAlarmReminderDAO
    /**
     * Mirrors the bell state; onClick flips it before the IO write, so setNotificationData sees
     * the new value.
     */
    internal var isNotificationEnabled = false
    /**
     * True when a reminder row exists for this event; it chooses between update, insert and delete
     * in setNotificationData.
     */
    internal var isCurrentEventInDB = false
    /**
     * alarmManger, intent and pendingIntent stay null until the end of onCreateView; the alarm
     * methods use safe calls, so they do nothing while these are null.
     */
    private var alarmManger: AlarmManager? = null
    private var intent: Intent? = null
    private var pendingIntent: PendingIntent? = null
    /**
     * Kept so onDestroyView can unregister it from the shared bottom-sheet behaviour; otherwise
     * the callback would keep resizing a destroyed binding.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Returns a calendar the user can write to (access level at least contributor) that is also
     * visible. A primary calendar wins, otherwise the first row is used, and null is returned if
     * there are no rows or no cursor. For example, rows (3, not primary), (7, primary) give 7,
     * while rows (3, 0), (5, 0) give 3.
     */
    private fun getWritableCalendarId(): Long? {
        val projection = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.IS_PRIMARY)
        val selection = "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ${CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR} AND ${CalendarContract.Calendars.VISIBLE} = 1"
        localActivityContext.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, selection, null, null)?.use { cursor ->
            var firstId: Long? = null
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // Returning from inside use still closes the cursor.
                if (cursor.getInt(1) == 1) return id
                if (firstId == null) firstId = id
            }
            return firstId
        }
        return null
    }


    /**
     * This method is used to initialize the view.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.lifecycleOwner = this
        // The DAO must be ready before getEventNotification runs later in onCreateView.
        eventAlarmReminderDAO = AppDatabase.getDatabase(localContext).eventReminderDAO()

        customerObject = customer

        arguments?.let {
            // From Tiramisu onward the typed getParcelable overload is used; older versions fall
            // back to the untyped call.
            eventDetailObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("eventObject", EventsModel::class.java)
            } else {
                it.getParcelable("eventObject")
            }
            eventVenueName = it.getString("eventVenue")
        }

        // Append a link to the event website to the description
        if (eventDetailObject?.webSiteUrl?.isNotEmpty() == true) {
            eventDetailObject?.let {
                val link = "<br/><a href = '" + (it.webSiteUrl ?: "") + "\'>More Detail</a>"
                // The endsWith check stops the link from being appended twice when the same model
                // instance is shown again.
                if (it.description?.endsWith(link) != true) it.description += link
            }
        }

        // Uses the same margins as the bottom-sheet callback: 126 dp while the sheet is shown, 56
        // dp when it is hidden.
        if (!MainActivity.isBottomSheetHidden())
            bottomViewAdjustOnV4(126)
        else bottomViewAdjustOnV4(56)
    }

    /**
     * This method is used to set the data to view.
     */
    private fun loadViewFromData(){
        // Images are cached on disk, scaled with fit-center, and replaced by the product
        // placeholder when loading fails.
        Glide.with(localContext).load(eventDetailObject?.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions.fitCenterTransform()).error(R.drawable.ic_product_placeholder)
            .into(binding.ivEventDetailImage)

        binding.tvEventTitle.text = eventDetailObject?.name
        binding.tvEventVenue.text = eventVenueName
        loadDateTime()
        loadWebViewContent()
    }

    /** This method is used to load date and time of events */
    private fun loadDateTime(){
        binding.tvEventDayTime.text = eventDetailObject?.fromTS
        val formatter = SimpleDateFormat(DateStyle.STYLE_2.format, Locale.getDefault())
        // Parsing with a ParsePosition returns null on failure instead of throwing, so the let
        // blocks below skip unparsable times.
        val fromTSDate = formatter.parse(eventDetailObject?.fromTS.toString(), ParsePosition(0))
        fromTSInMillis = DateOperations.getMilliseconds(eventDetailObject?.fromTS.toString(), SimpleDateFormat(DateStyle.STYLE_2.format, Locale.getDefault()))
        val toTSTime = formatter.parse(eventDetailObject?.toTS.toString(), ParsePosition(0))
        // Shows the full date from the start and only the time from the end, in the form "<start
        // date> - <end time>".
        binding.tvEventDayTime.text = "${fromTSDate?.let { getParseDate(it) }} - ${toTSTime?.let { getParseTime(it) }}"

        /** function to remove the bell sign after event is gone */
        if(System.currentTimeMillis() > fromTSInMillis){
            mainActivityInterface.setVisibilityOfEventReminderBellIcon(false)
        } else{
            mainActivityInterface.setVisibilityOfEventReminderBellIcon(true)
        }
    }

    /**
     * This method is used to set the web view content from descriptions.
     */
    private fun loadWebViewContent(){
        // Colour 0 is fully transparent, so the layout behind shows through the HTML.
        binding.webViewLayoutView.setBackgroundColor(0)
        binding.webViewLayoutView.isVerticalScrollBarEnabled = false
        binding.webViewLayoutView.settings.javaScriptEnabled = true
        // The description, including any appended "More Detail" link, is rendered as UTF-8 HTML.
        eventDetailObject?.description?.let { binding.webViewLayoutView.loadData(it, "text/html; charset=utf-8", "UTF-8") }
    }

    /**
     * This method is used to set the onClick listener.
     */
    private fun onClickListener() {
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsed and expanded both give 126 dp; every other state, such as hidden,
                // dragging or settling, gives 56 dp.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> bottomViewAdjustOnV4(126)
                    BottomSheetBehavior.STATE_EXPANDED -> bottomViewAdjustOnV4(126)

                    else -> bottomViewAdjustOnV4(56)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        bottomSheetCallback = callback
        // The behaviour lives on MainActivity and is shared, which is why the callback is kept and
        // removed again in onDestroyView.
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(callback)


    }

    /** calendar related functions */
    @SuppressLint("SimpleDateFormat")
    private fun getParseDate(strDate: Date): String? {
        return DateOperations.getDateFromString(strDate, DateStyle.STYLE_24)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getParseTime(strDate: Date): String? {
        return DateOperations.getTimeFromString(strDate, DateStyle.STYLE_23)
    }

    /** Event notification functions */
    private fun getEventNotification() {
        // The reminder row is read on IO, then the flags and bell icon are updated on Main. A
        // missing event id is looked up as 0.
        coroutineScope.launch(Dispatchers.IO) {
            val getEventReminderResponse = eventAlarmReminderDAO.getEventReminder(eventDetailObject?.eventId ?: 0)
            withContext(Dispatchers.Main) {
                if (getEventReminderResponse != null) {
                    isCurrentEventInDB = true
                    // The row exists here, so the bell is on unless notificationEnabled is 0.
                    isNotificationEnabled = eventNotificationEnabled(getEventReminderResponse)
                    mainActivityInterface.setEventReminderBellIcon(isNotificationEnabled)
                } else {
                    isCurrentEventInDB = false
                    isNotificationEnabled = false
                    mainActivityInterface.setEventReminderBellIcon(isNotificationEnabled)
                }
            }
        }
    }

    /**
     * Called from onClick on an IO coroutine, so the DAO calls block that thread. On with an
     * existing row sets notificationEnabled to 1. On without a row inserts a row with 1. Off with
     * a row deletes it. Off without a row inserts a row with 0.
     */
    private fun setNotificationData(bellIconNotificationOnOff: Boolean) {
        if (bellIconNotificationOnOff) {
            if (isCurrentEventInDB) {
                eventAlarmReminderDAO.updateEventReminder(1, eventDetailObject?.eventId ?: 0)
            } else {
                createEventReminder(1)
                eventReminderObject?.let { eventAlarmReminderDAO.insert(it)
                    // Re-reading after the insert sets isCurrentEventInDB to true, so the next
                    // toggle off deletes the row.
                    getEventNotification()}
            }
        } else {
            if (isCurrentEventInDB) {
                eventAlarmReminderDAO.deleteEvent( eventDetailObject?.eventId ?: 0)
                isCurrentEventInDB = false
            } else {
                createEventReminder(0)
                eventReminderObject?.let { eventAlarmReminderDAO.insert(it) }
            }
        }
    }

    /**
     * null gives true, notificationEnabled 0 gives false, and any other value, such as 1, gives
     * true.
     */
    internal fun eventNotificationEnabled(eventAlarmReminderResponse: EventReminderModel?): Boolean {
        return !(eventAlarmReminderResponse != null &&
                eventAlarmReminderResponse.notificationEnabled == 0)
    }

    @SuppressLint("SimpleDateFormat")
    private fun createEventReminder(value: Int) {
        eventReminderObject = EventReminderModel()
        eventReminderObject?.eventId = eventDetailObject?.eventId ?: 0
        eventReminderObject?.name = eventDetailObject?.name
        eventReminderObject?.eventReminderTime = eventDetailObject?.fromTS
        eventReminderObject?.notificationEnabled = value
    }

    internal fun startEventAlert(){
        // The first alert comes 30 minutes before the start: an event at 18:00 first fires at
        // 17:30. If the model gives no millis, the trigger time becomes 0.
        val alertMillis = eventDetailObject?.getFromMillis()?.minus(TimeUnit.MINUTES.toMillis(30))
        /** passing data to receiver class (Service class to receive broadcast) */
        intent?.putExtra("customer_id", customerObject?.customerId)
        // The extras do not count when PendingIntents are matched, so cancelEventAlert can find
        // this alarm without them.
        intent?.putExtra("eventId", eventDetailObject?.eventId)
        intent?.putExtra("eventName", eventDetailObject?.name)
        // FLAG_MUTABLE -> allowed OS system to modify or change the extras inside pendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code is the event id as an Int, which gives each event its own
            // PendingIntent so alarms for different events don't replace each other.
            pendingIntent = intent?.let {
                PendingIntent.getBroadcast(localActivityContext.applicationContext,
                    (eventDetailObject?.eventId ?: 0).toInt(), it,
                    PendingIntent.FLAG_MUTABLE)
            }
        } else {
            pendingIntent = intent?.let {
                PendingIntent.getBroadcast(localActivityContext.applicationContext,
                    (eventDetailObject?.eventId ?: 0).toInt(), it,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        }
        /** repeat the reminder every 15 minutes, starting 30 minutes before the event */
        alarmManger?.setRepeating(AlarmManager.RTC_WAKEUP,
            alertMillis ?: 0,TimeUnit.MINUTES.toMillis(15), pendingIntent)
        NotifyUser.notifySuccess(localActivityContext,
            localContext.resources.getString(R.string.enable_event_notification), null)
    }

    /**
     * Rebuilds a PendingIntent with the same receiver class and request code as startEventAlert,
     * so AlarmManager.cancel matches the alarm scheduled there.
     */
    internal fun cancelEventAlert(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = intent?.let {
                PendingIntent.getBroadcast(localActivityContext.applicationContext,
                    (eventDetailObject?.eventId ?: 0).toInt(), it,
                    PendingIntent.FLAG_MUTABLE)
            }
        } else {
            pendingIntent = intent?.let {
                PendingIntent.getBroadcast(localActivityContext.applicationContext,
                    (eventDetailObject?.eventId ?: 0).toInt(), it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        }
        alarmManger?.cancel(pendingIntent)
        NotifyUser.notifySuccess(localActivityContext, localContext.resources.getString(R.string.disable_event_notification), null)
    }

    /**
     * This method is used to adjust the web view layout.
     */
    private fun bottomViewAdjustOnV4(dpValue: Int){
        val d = localContext.resources.displayMetrics.density
        // Converts dp to pixels and rounds by adding 0.5 before truncating: 126 dp at density 2.75
        // gives 346.5 + 0.5, which is 347 px.
        val margin = (dpValue * d + 0.5f).toInt() // margin in pixels
        // A fresh params object replaces the layout's params on every call; only the bottom margin
        // differs between calls.
        val params = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
        params.setMargins(0, 0, 0, margin)
        binding.webViewLayoutMain.layoutParams = params
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement MainActivityInterface; the next
        // line likewise requires it to be an Activity.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = localContext as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView has to run first, because it sets the DAO, the event model and the venue that
        // the later steps read.
        binding = FragmentEventsDetailBinding.inflate(inflater, container, false)

        /** initialization of views */
        initView()
        /** set on click listener of view */
        onClickListener()
        /** load view from data */
        loadViewFromData()
        /** triggers when to show the bell-on/off icon. */
        getEventNotification()

        /** Intent Initialization */
        intent = Intent(localContext, EventReminderReceiver::class.java)
        alarmManger = localActivityContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        return binding.root
    }

    override fun onDestroyView() {
        // The callback is removed before super so the shared behaviour stops calling into this
        // view.
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the toolbar title and the click subscription are restored after
        // returning to this screen.
        mainActivityInterface.setToolbar(ChangeCase.toTitleCase(localContext.getString(R.string.events_details)),
            localContext.getString(R.string.events_details), true)
        mainActivityInterface.subscribeClick(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_recipe_toolbar_calendar -> {
                // Continues only when requestAppPermission returns true for both calendar
                // permissions.
                if (requestAppPermission(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), RequestPermission.PERMISSION_REQUEST_CALENDAR)) {
                    binding.loaderOn = true
                    val formatter = SimpleDateFormat(DateStyle.STYLE_2.format, Locale.getDefault())
                    val startDate = formatter.parse(eventDetailObject?.fromTS.toString(), ParsePosition(0))
                    val endDate = formatter.parse(eventDetailObject?.toTS.toString(), ParsePosition(0))
                    // If either time fails to parse, the let chain below is skipped, so the loader
                    // is cleared here instead.
                    if (startDate == null || endDate == null) binding.loaderOn = false
                    startDate?.let { fromTs -> endDate?.let { toTs ->
                        try { /** insert the values to the calendar content URI */
                            val eventValues = ContentValues()
                            eventValues.put(CalendarContract.Events.DTSTART, fromTs.time)
                            eventValues.put(CalendarContract.Events.DTEND, toTs.time)
                            eventValues.put(CalendarContract.Events.TITLE, eventDetailObject?.name ?: "")
                            eventValues.put(CalendarContract.Events.ALL_DAY, false)
                            // May be null when no writable calendar exists; the insert below then
                            // runs with a null calendar id.
                            eventValues.put(CalendarContract.Events.CALENDAR_ID, getWritableCalendarId())
                            eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

                            /** adding events to cal */
                            contentEventCalendarUri = CalendarContract.Events.CONTENT_URI

                            contentEventCalendarUri?.let {
                                // A duplicate is an instance with the same title and the same
                                // start and end millis.
                                val selectionArgs = arrayOf(eventDetailObject?.name, fromTs.time.toString(), toTs.time.toString())
                                // Search instances over the whole time range
                                val builder: Uri.Builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
                                // Instance queries need a begin and end bound; MIN_VALUE to
                                // MAX_VALUE covers every recurrence.
                                ContentUris.appendId(builder, Long.MIN_VALUE)
                                ContentUris.appendId(builder, Long.MAX_VALUE)
                                // condition to check event already exists in the calendar or not
                                val conditionEventAlreadyOnCal = localActivityContext.contentResolver.query(
                                    builder.build(), instanceProjection, "title = ? AND dtstart = ? AND dtend = ?",
                                    selectionArgs, null)

                                try {
                                    // A null cursor counts as zero matches, so the event is
                                    // inserted.
                                    if((conditionEventAlreadyOnCal?.count?: 0)>0){
                                        NotifyUser.notifyError(localActivityContext, localContext.resources.getString(R.string.already_added_event_to_cal), null)
                                        binding.loaderOn = false
                                    } else{
                                        localActivityContext.contentResolver.insert(it, eventValues)
                                        // The loader stays up for one second before the success
                                        // message appears.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            binding.loaderOn = false
                                            NotifyUser.notifySuccess(localActivityContext, localContext.resources.getString(R.string.added_event_to_cal), null)
                                        }, 1000)
                                    }
                                } finally {
                                    // The duplicate-check cursor is closed on both branches and
                                    // also if insert throws.
                                    conditionEventAlreadyOnCal?.close()
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure in the query or insert clears the loader so the screen
                            // doesn't stay blocked.
                            binding.loaderOn = false
                            e.printStackTrace()
                        }
                    }
                    }
                }
            }
            R.id.iv_events_toolbar_bell -> {
                // The flag is flipped on the main thread before launching, so setNotificationData
                // writes the new state. The icon and the alarm are then updated on Main once the
                // write finishes.
                if(isNotificationEnabled){
                    isNotificationEnabled = false
                    binding.loaderOn = true
                    coroutineScope.launch(Dispatchers.IO) {
                        setNotificationData(isNotificationEnabled)
                        withContext(Dispatchers.Main) {
                            binding.loaderOn = false
                            mainActivityInterface.setEventReminderBellIcon(isNotificationEnabled)
                            cancelEventAlert()
                        }
                    }
                } else{
                    isNotificationEnabled = true
                    binding.loaderOn = true
                    coroutineScope.launch(Dispatchers.IO) {
                        setNotificationData(isNotificationEnabled)
                        withContext(Dispatchers.Main) {
                            binding.loaderOn = false
                            mainActivityInterface.setEventReminderBellIcon(isNotificationEnabled)
                            startEventAlert()
                        }
                    }
                }
            }
        }
    }
}
