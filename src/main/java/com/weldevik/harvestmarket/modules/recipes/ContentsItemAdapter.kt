/*
 * Fills a RecyclerView with recipe content rows, each showing a name and an amount followed by its
 * unit. The rows alternate between two background colours. A null list counts as zero rows.
 */
package com.weldevik.harvestmarket.modules.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.ContentsModel
import java.util.ArrayList

class ContentsItemAdapter(
    private val itemList: ArrayList<ContentsModel>?,
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ContentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContentsName: AppCompatTextView = itemView.findViewById(R.id.tv_content_name)
        val tvContentsAmount: AppCompatTextView = itemView.findViewById(R.id.tv_content_amount)
        val llContentsMainLayout: LinearLayout = itemView.findViewById(R.id.ll_contents_main_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recipe_contents_layout, parent, false)
        return ContentsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The !! is only reached when getItemCount is above zero, which means the list is not
        // null.
        val item = itemList!![position]
        val holder1 = holder as ContentsViewHolder


        // A null or empty name is shown as a blank text.
        val contName = if (item.name.isNullOrEmpty()) {
            ""
        } else {
            item.name!!
        }

        val contUnit = if (item.unit.isNullOrEmpty()) {
            ""
        } else {
            item.unit!!
        }

        // Even positions (0, 2, 4, …) get contents_row_one and odd positions get white. Both
        // branches set a colour so that a recycled holder never keeps the previous row's
        // background.
        if (position % 2 == 0 ){
            holder1.llContentsMainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.contents_row_one))
        }else{
            holder1.llContentsMainLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
        }

        holder1.tvContentsName.text=contName
        // The amount and unit are joined with no space between them. For example, amount 200 with
        // unit "g" shows "200g", and an empty unit shows just the amount.
        holder1.tvContentsAmount.text=String.format("%s%s",item.amount,contUnit)
    }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }
}
