/*
 * Shows meal recipes as tiles in a RecyclerView, one MealModel per tile. onCreateViewHolder
 * inflates the tile layout. onBindViewHolder fills in the image and name for the item at that
 * position. The tile's add button passes the item, the clicked view and its position to the
 * optional ListItemClicked listener.
 */
package com.weldevik.harvestmarket.modules.mealplanner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.LayoutRecipeWeekDayTileBinding
import com.weldevik.harvestmarket.models.MealModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class WeeklyMealRecipesAdapter(itemList: ArrayList<MealModel>, private val context: Context, private val itemClickedListener: ListItemClicked?) : RecyclerView.Adapter<WeeklyMealRecipesAdapter.WeekDayRecipeItemTile>() {

    /**
     * Holds the list object given to the constructor, not a copy. A null list counts as zero items
     * in getItemCount.
     */
    private var filteredList: ArrayList<MealModel>? = itemList

    class WeekDayRecipeItemTile(val weekDayRecipeTileBinding: LayoutRecipeWeekDayTileBinding) :
        RecyclerView.ViewHolder(weekDayRecipeTileBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekDayRecipeItemTile {
        val binding =
            LayoutRecipeWeekDayTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WeekDayRecipeItemTile(binding)
    }

    override fun onBindViewHolder(holder: WeekDayRecipeItemTile, position: Int) {
        val binding = holder.weekDayRecipeTileBinding
        try {
            // A failure while binding one tile is printed, and the rest of the list still binds.
            filteredList?.get(position)?.also { repositoryData ->
                //Bind Data
                Glide.with(context).load(repositoryData.recipeMediaPath).apply(
                    RequestOptions.diskCacheStrategyOf(
                        DiskCacheStrategy.ALL)
                ).apply(RequestOptions.fitCenterTransform()).into(binding.ivWeekMealRecipeImage)
                binding.tvWeekMealRecipeTitle.text = repositoryData.recipeName
                binding.ivWeekMealRecipeAddToMealBtn.setOnClickListener {
                    // The position is the one captured when the tile was bound.
                    itemClickedListener?.onItemClicked(repositoryData, it, position)
                }
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return filteredList?.size?: 0
    }

    override fun getItemId(position: Int): Long {
        // Falls back to the position when recipeId is null, so item 3 with no id gets id 3.
        // RecyclerView reads these ids only when stable ids are enabled.
        return filteredList?.get(position)?.recipeId?: position.toLong()
    }
}
