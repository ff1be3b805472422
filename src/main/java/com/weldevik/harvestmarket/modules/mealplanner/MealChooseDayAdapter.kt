/*
 * Shows one row per weekday with a select or unselect icon so the user can pick days. A tap
 * changes the selection only when checkPastDate finds the day is today or later. In single-choice
 * mode every other day is cleared; otherwise only that day is toggled. The listener is told about
 * every tap, including taps on past days that changed nothing. Selection is written into the
 * DayItems objects of weekDays. The row count comes from the seven-entry menuDayList, so weekDays
 * must hold at least seven items.
 */
package com.weldevik.harvestmarket.modules.mealplanner

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.LayoutChooseMealDayItemBinding
import com.weldevik.harvestmarket.models.DayItems
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.variables.DateStyle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MealChooseDayAdapter(
    private var weekDays: ArrayList<DayItems>,
    private val singleChoice: Boolean,
    private val context: Context,
    private val itemClickedListener: ListItemClicked
) : RecyclerView.Adapter<MealChooseDayAdapter.MealDayView>() {

    companion object {
        /**
         * Only the size of this array is read, which fixes the row count at seven. The text shown
         * on each row comes from that row's DayItems.dayName.
         */
        private val menuDayList = intArrayOf(
            R.string.sunday,
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday,
            R.string.saturday
         )
    }

    /**
     * Marks the row whose date converts to the same value as dayItems and clears all the others. A
     * full refresh is used because the previously selected row may be anywhere in the list.
     */
    private fun singleChoice(dayItems: DayItems) {
        for ((i, items) in weekDays.withIndex()) {
            if (DateOperations.getDateFromString(items.date, DateStyle.STYLE_1)
                == DateOperations.getDateFromString(dayItems.date, DateStyle.STYLE_1)
            ) {
                weekDays[i].isSelected = true
            } else {
                weekDays[i].isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Normalizes both the given date and the current time by formatting and parsing them with
     * DateStyle.STYLE_1, then compares milliseconds. Because the check is >=, a value equal to
     * today counts as not past.
     */
    private fun checkPastDate(date: Date): Boolean {
        val selectedDate = Calendar.getInstance()
        val sdf = SimpleDateFormat(DateStyle.STYLE_1.format)
        val formattedDate = sdf.format(date)
        selectedDate.time = DateOperations.getDateFromString(formattedDate, DateStyle.STYLE_1)
        val selectedDateTime = selectedDate.timeInMillis

        val onlyCurrentDate = Calendar.getInstance()
        onlyCurrentDate.time =
            DateOperations.getDateFromString(
                DateOperations.getDateFromString(onlyCurrentDate.time, DateStyle.STYLE_1),
                DateStyle.STYLE_1
            )

        return selectedDateTime >= onlyCurrentDate.timeInMillis
    }

    class MealDayView(val mealDayBinding: LayoutChooseMealDayItemBinding) :
        RecyclerView.ViewHolder(mealDayBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealDayView {
        val layoutInflater = LayoutInflater.from(context)
        val layoutChooseMealDayItemBinding: LayoutChooseMealDayItemBinding =
            LayoutChooseMealDayItemBinding.inflate(layoutInflater, parent, false)
        return MealDayView(layoutChooseMealDayItemBinding)
    }

    override fun onBindViewHolder(holder: MealDayView, position: Int) {
        val items = weekDays[position]
        holder.mealDayBinding.tvMealSheetItem.text = context.resources.getString(items.dayName)

        if (items.isSelected) {
            val drawable: Drawable? =
                ContextCompat.getDrawable(context, R.drawable.ic_select)

            holder.mealDayBinding.ivMpSheetItem.setImageDrawable(drawable)
        } else {
            val drawable: Drawable? =
                ContextCompat.getDrawable(context, R.drawable.ic_unselect)

            holder.mealDayBinding.ivMpSheetItem.setImageDrawable(drawable)
        }

        // The lambda captures items and position from this bind. A past date skips the selection
        // change but still reaches the listener.
        holder.mealDayBinding.ivMpSheetItem.setOnClickListener { view ->
            if (singleChoice) {
                if (checkPastDate(items.date)) {
                    singleChoice(items)
                }
            } else {
                if (checkPastDate(items.date)) {
                    // Only this row's flag flips, so notifyItemChanged rebinds just this position.
                    weekDays[position].isSelected = !items.isSelected
                    notifyItemChanged(position)
                }
            }
            itemClickedListener.onItemClicked(items, view, position)
        }

        // With seven rows, position 6 is last and its divider is hidden. Every other row shows its
        // divider.
        if (position == itemCount - 1) {
            holder.mealDayBinding.view.visibility = View.GONE
        } else {
            holder.mealDayBinding.view.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return menuDayList.size
    }
}
