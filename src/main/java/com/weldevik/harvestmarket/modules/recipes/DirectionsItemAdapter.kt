/*
 * Binds a nullable list of direction strings into a RecyclerView, one text row per step, with the
 * text shown exactly as given. A null list counts as zero rows.
 */
package com.weldevik.harvestmarket.modules.recipes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import java.util.ArrayList

class DirectionsItemAdapter(
    private val itemList: ArrayList<String>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class IngredientsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val  tvDirectionsName: AppCompatTextView = itemView.findViewById(R.id.tv_directions_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.directions_item_adapter_layout,parent,false)
        return IngredientsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // The !! is safe to reach only because getItemCount returns 0 for a null list, so binding
      // never happens in that case.
      val item = itemList!![position]
        val holder1 = holder as IngredientsViewHolder
        holder1.tvDirectionsName.text=item
    }

    override fun getItemCount(): Int {
        return (itemList?.size ?: 0)
    }
}
