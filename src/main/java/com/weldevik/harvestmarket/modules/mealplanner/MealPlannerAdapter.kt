/*
 * Builds the weekly meal planner, with one row per weekday. Each row has an alternating background
 * color, an add button and a nested two-column grid of that day's meals. The add button is visible
 * only when checkPastDate finds the day is today or later, and its taps go to listItemClicked,
 * which may be null. For each row, weekMealList is filtered by date into a new list, which is
 * handed to WeeklyMealRecipesAdapter together with the same listener. The count is the seven
 * entries of menuDayList, so weekDays needs at least seven items.
 */
package com.weldevik.harvestmarket.modules.mealplanner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.LayoutMealPlannerItemBinding
import com.weldevik.harvestmarket.models.DayItems
import com.weldevik.harvestmarket.models.MealModel
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.variables.DateStyle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MealPlannerAdapter(
    private var weekDays: ArrayList<DayItems>,
    private val weekMealList: ArrayList<MealModel>,
    private val context: Context,
    private val listItemClicked: ListItemClicked?
) :
    RecyclerView.Adapter<MealPlannerAdapter.MealPlannerItemHolder>() {

    companion object {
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
     * Formats both the given date and the current time with DateStyle.STYLE_1 in the default
     * locale and parses them back before comparing, so any part the style drops is ignored. A
     * result equal to today returns true.
     */
    private fun checkPastDate(date: Date): Boolean {
        val selectedDate = Calendar.getInstance()
        val sdf = SimpleDateFormat(DateStyle.STYLE_1.format, Locale.getDefault())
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

    class MealPlannerItemHolder(val mealItemBinding: LayoutMealPlannerItemBinding) :
        RecyclerView.ViewHolder(mealItemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealPlannerItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val layoutMealPlannerItemBinding: LayoutMealPlannerItemBinding =
            LayoutMealPlannerItemBinding.inflate(layoutInflater, parent, false)
        return MealPlannerItemHolder(layoutMealPlannerItemBinding)
    }

    override fun onBindViewHolder(holder: MealPlannerItemHolder, position: Int) {
        val items = weekDays[position]

        // Rows are counted from one. Position 0 gives 1 % 2 = 1 and the odd color; position 1
        // gives 2 % 2 = 0 and the even color.
        if ((position + 1) % 2 == 0) {
            holder.mealItemBinding.rlMealPlannerItemContainer.setBackgroundColor(
                ContextCompat.getColor(context, R.color.meal_planner_week_even_color)
            )
        } else {
            holder.mealItemBinding.rlMealPlannerItemContainer.setBackgroundColor(
                ContextCompat.getColor(context, R.color.meal_planner_week_odd_color)
            )
        }
        if (checkPastDate(items.date)) {
            holder.mealItemBinding.ivAddToMealDay.visibility = View.VISIBLE
        } else {
            holder.mealItemBinding.ivAddToMealDay.visibility = View.GONE
        }

        // The grid is hidden by default and shown again below only when weekMealList has entries.
        holder.mealItemBinding.rvWeekMealItem.visibility = View.GONE

        holder.mealItemBinding.tvMealPlannerDay.text = context.resources.getString(items.dayName)

        holder.mealItemBinding.ivAddToMealDay.setOnClickListener { view ->
            listItemClicked?.onItemClicked(items, view, position)
        }

        // When the list is non-empty, the grid is shown even if no meal matches this day, which
        // leaves it empty.
        if (weekMealList.isNotEmpty()) {
            val tempWeekMealList: ArrayList<MealModel> = ArrayList()

            for (items1 in weekMealList) {
                // Keeps the meals whose date equals this row's date after conversion with
                // DateStyle.STYLE_1.
                if (items1.date == DateOperations.getDateFromString(items.date, DateStyle.STYLE_1)) {
                    tempWeekMealList.add(items1)
                }
            }

            holder.mealItemBinding.rvWeekMealItem.visibility = View.VISIBLE

            // A new layout manager and nested adapter are built on every bind, replacing any left
            // on a recycled holder.
            val staggeredLayoutManager =
                GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            holder.mealItemBinding.rvWeekMealItem.layoutManager = staggeredLayoutManager

            val weeklyMealRecipesAdapter =
                WeeklyMealRecipesAdapter(tempWeekMealList, context, listItemClicked)
            holder.mealItemBinding.rvWeekMealItem.adapter = weeklyMealRecipesAdapter
        } else {
            holder.mealItemBinding.rvWeekMealItem.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return menuDayList.size
    }
}
