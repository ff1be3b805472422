/*
 * Supplies venue entries to a spinner. The closed selection view shows a venue's name and writes
 * its venueId into a hidden text view, while dropdown rows show only the name. Each getView and
 * getDropDownView call inflates a fresh layout instead of reusing convertView.
 */
package com.weldevik.harvestmarket.modules.events

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatTextView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.EventsVenueModel
import java.util.ArrayList

class EventsVenueCustomAdapter(val category: ArrayList<EventsVenueModel>?, val context: Context): BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        // A null list reports zero entries.
        return category?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        // Returns an empty string instead of an entry only when the list itself is null.
        return category?.get(position) ?: ""
    }

    override fun getItemId(position: Int): Long {
        // Ids are simply positions, so the same venue gets a different id if the list order
        // changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = View.inflate(context, R.layout.events_venue_custom_adapter, null)
        val tvEventTitle = view.findViewById<AppCompatTextView>(R.id.tv_events_name)
        val tvEventVenueId = view.findViewById<AppCompatTextView>(R.id.tv_event_venue_id)
        tvEventTitle.text = category?.get(position)?.name
        // The id is kept on the view as text but hidden, so only the name is visible in the closed
        // spinner.
        tvEventVenueId.text = "${category?.get(position)?.venueId}"
        tvEventVenueId.visibility = View.GONE
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = View.inflate(context, R.layout.events_venue_spinner_dropdown, null)
        val tvEventTitle = view.findViewById<AppCompatTextView>(R.id.tv_events_dropdown_text)
        tvEventTitle.text = category?.get(position)?.name
        return view
    }
}
