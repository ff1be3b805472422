/*
 * Shows each filter key as a row with a title and a switch, and keeps the keys that are switched
 * on in stringSet. FilterDialogFragment reads that set through filtersApplied when the dialog is
 * dismissed.
 */
package com.weldevik.harvestmarket.modules.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.google.android.material.textview.MaterialTextView

class FilterListAdapter(val filterList: ArrayList<String>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var stringSet: MutableSet<String> = hashSetOf()

    private var seeded = false

    /**
     * Returns a copy of the selected keys, or null when none are selected.
     */
    fun filtersApplied() = if (stringSet.isNotEmpty()) ArrayList(stringSet) else null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.filter_list_item_layout, viewGroup, false)
        return FilterViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterViewHolder = holder as FilterViewHolder

        val keyValue = filterList!![position]
        // A row starts checked if its key is already in the set or SearchQuery reports it
        // selected. Binding a checked row adds its key to stringSet, so saved selections enter the
        // set as rows scroll into view.
        val checked = stringSet.contains(keyValue) || SearchQuery.filterSelected(keyValue)
        if (checked) stringSet.add(keyValue)
        // The old listener is removed before setting isChecked. Otherwise a recycled row's
        // previous listener would fire for this key's state.
        filterViewHolder.switchButton.setOnCheckedChangeListener(null)
        filterViewHolder.switchButton.isChecked = checked

        // The key SaleItem, in any letter case, is shown as two words. Every other key is shown
        // unchanged.
        if (keyValue.equals("SaleItem", true))
            filterViewHolder.tvFilterTitle.text = "Sale Item"
        else
            filterViewHolder.tvFilterTitle.text =  keyValue
        filterViewHolder.switchButton.setOnCheckedChangeListener { compoundButton: CompoundButton?, on: Boolean ->
            FilterDialogFragment.updated = true
            // Start from the previously saved selection when there is one
            if (!seeded) SearchQuery.getSelectedFilters()?.let {
                seeded = true
                if(it.isNotEmpty()) {
                    stringSet = SearchQuery.getSelectedFilters()?.let { HashSet(it) }
                        ?: hashSetOf()
                }
            }
            if (on) stringSet.add(keyValue)
            else {
                // Switching off also tells SearchQuery to remove the key, while switching on only
                // changes the local set.
                stringSet.remove(keyValue)
                SearchQuery.setRemoveFilters(keyValue)
            }
        }
    }

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFilterTitle: MaterialTextView
        val switchButton: SwitchCompat

        init {
            tvFilterTitle = itemView.findViewById(R.id.filter_list_item_name)
            switchButton = itemView.findViewById(R.id.filter_list_item_switch)
        }
    }

    override fun getItemCount(): Int {
        // A null filter list shows no rows.
        return filterList?.size ?: 0
    }
}
