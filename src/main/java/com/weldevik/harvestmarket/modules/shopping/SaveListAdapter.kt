/*
 * Renders each saved shopping list as one line of text in a RecyclerView, with one simple
 * list-item binding per row. onCreateViewHolder inflates the row, onBindViewHolder sets its
 * alignment, title and click handler from the SaveList at that position, and getItemCount limits
 * positions to the backing ArrayList. Taps go to the supplied ListItemClicked, so the caller
 * handles what a selection does.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.SimpleListItemLayoutBinding
import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.utils.ChangeCase

class SaveListAdapter(
    private val saveLists: ArrayList<SaveList>,
    private val gravity: Int,
    private val context: Context,
    private val listItemClicked: ListItemClicked
) : RecyclerView.Adapter<SaveListAdapter.SaveListView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaveListView {
        val itemLayoutBinding =
            SimpleListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return SaveListView(itemLayoutBinding)
    }

    override fun onBindViewHolder(holder: SaveListView, position: Int) {
        val list = saveLists[position]

        // A gravity of 1 aligns the text to the start; every other value, including 0, centres it.
        if (gravity == 1) {
            holder.listItemLayoutBinding.simpleListItemText.gravity = Gravity.START
        } else {
            holder.listItemLayoutBinding.simpleListItemText.gravity = Gravity.CENTER
        }

        // Lists shared by another customer are titled with the sharer's name
        if (list.sharerCustomerId ?: 0 > 0) {
            // The title is the sharer's name with "'s" added, then the list string resource, each
            // passed through ChangeCase.toTitleCase and joined by one space.
            holder.listItemLayoutBinding.simpleListItemText.text = String.format(
                "%s %s",
                ChangeCase.toTitleCase(list.sharerName + "'s"),
                ChangeCase.toTitleCase(context.resources.getString(R.string.list))
            )
        } else {
            holder.listItemLayoutBinding.simpleListItemText.text = list.name
        }

        // The listener is set on the text view only, and reports the SaveList, the tapped view and
        // the position captured when this row was bound.
        holder.listItemLayoutBinding.simpleListItemText.setOnClickListener {
            listItemClicked.onItemClicked(
                list,
                it,
                position
            )
        }
    }

    override fun getItemCount(): Int = saveLists.size

    class SaveListView(val listItemLayoutBinding: SimpleListItemLayoutBinding) :
        RecyclerView.ViewHolder(listItemLayoutBinding.root)
}
