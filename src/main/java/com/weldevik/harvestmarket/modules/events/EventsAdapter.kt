/*
 * Binds a list of events into RecyclerView tiles. Each tile shows an image loaded with Glide, the
 * title, a venue line, a formatted day and a time prefixed with a part-of-day label.
 * onCreateViewHolder inflates the tile binding and onBindViewHolder fills it from the list entry
 * at that position. A non-null adapter-level venue name replaces every event's own venue. The
 * event's fromTS text is parsed once per bind and feeds both the day text and the label-plus-time
 * text, and taps on the more-info area go to the optional EventsItemClickListener.
 */
package com.weldevik.harvestmarket.modules.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.LayoutEventsTileBinding
import com.weldevik.harvestmarket.models.EventsModel
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.variables.DateStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EventsAdapter(
    private val eventsList: ArrayList<EventsModel>?,
    private val eventVenueName: String?,
    private val context: Context,
    private val eventsItemClickListener: EventsItemClickListener?
): RecyclerView.Adapter<EventsAdapter.EventsItemTile>() {

    class EventsItemTile(val eventsTileBinding: LayoutEventsTileBinding): RecyclerView.ViewHolder(eventsTileBinding.root)

    /**
     * Implemented by the host; it receives the event, the position captured when the tile was
     * bound, and the tapped view.
     */
    interface EventsItemClickListener {
        fun onEventsItemClicked(eventsItem: EventsModel, position: Int, view: View?)
    }

    private fun getParseDate(strDate: Date): String {
        return DateOperations.getDateFromString(strDate, DateStyle.STYLE_22)
    }

    private fun getParseTime(strDate: Date): String {
        return DateOperations.getTimeFromString(strDate, DateStyle.STYLE_23)
    }

    /**
     * Uses inclusive hour ranges (0 to 23) in the default time zone, so hour 11 gives Morning, 15
     * gives Noon, 16 gives Evening and 21 gives Night.
     */
    private fun getGreetingMessage(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        return when (hour) {
            in 0..11 -> "Morning"
            in 12..15 -> "Noon"
            in 16..20 -> "Evening"
            in 21..23 -> "Night"
            else -> ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsItemTile {
        val eventsTileBinding = LayoutEventsTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventsItemTile(eventsTileBinding)
    }

    override fun onBindViewHolder(holder: EventsItemTile, position: Int) {
        val eventsTileBinding = holder.eventsTileBinding
        val eventsItem = eventsList?.get(position)

        // Caches both source and transformed images on disk and shows the product placeholder
        // drawable when the load fails.
        Glide.with(context)
            .load(eventsItem?.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions.fitCenterTransform())
            .error(R.drawable.ic_product_placeholder)
            .into(eventsTileBinding.ivEventImage)

        eventsTileBinding.tvEventTitle.text = eventsItem?.name

        // A fixed venue name overrides the per-event venue; an empty one hides the venue line.
        eventVenueName?.let {
            if (it != null && it.isNotEmpty()) {
                eventsTileBinding.tvEventVenue.visibility = View.VISIBLE
                eventsTileBinding.tvEventVenue.text = eventVenueName
            }
            else {
                eventsTileBinding.tvEventVenue.visibility = View.GONE
            }
        } ?: kotlin.run {
            eventsTileBinding.tvEventVenue.visibility = View.VISIBLE
            eventsTileBinding.tvEventVenue.text = eventsItem?.venueName
        }

        // parse with a ParsePosition returns null instead of throwing on text that does not match
        // yyyy-MM-dd HH:mm:ss, so the day text is left blank in that case.
        val parsedItemDate = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
        ).parse(eventsItem?.fromTS.toString(), ParsePosition(0))
        eventsTileBinding.tvEventDay.text = parsedItemDate?.let {
            getParseDate(it)
        }

        val calendar = Calendar.getInstance()
        parsedItemDate?.let {
            calendar.time = it
        }
        // A start of 18:30 gives hour 18, so the time line reads Evening followed by the STYLE_23
        // time.
        val greetingMessage = getGreetingMessage(calendar.timeInMillis)
        var eventTime = parsedItemDate?.let {
            getParseTime(it)
        }
        eventTime = "$greetingMessage - $eventTime"
        eventsTileBinding.tvEventTime.text = eventTime

        // The callback fires only when both a listener and an item exist.
        eventsTileBinding.llMoreInfo.setOnClickListener { view ->
            eventsItemClickListener?.let {
                eventsItem?.let { model ->
                    it.onEventsItemClicked(model, position, view)
                }
            }
        }
    }

    /**
     * A null list counts as empty, so no positions are ever bound from it.
     */
    override fun getItemCount(): Int {
        return eventsList?.size ?: 0
    }
}
