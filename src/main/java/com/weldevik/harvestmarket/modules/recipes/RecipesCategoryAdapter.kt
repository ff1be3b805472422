/*
 * Lists recipe tag categories as RecyclerView tiles and filters them by name, allowing the source
 * list to be null. filteredList starts as itemList and drives both binding and counts. The
 * Filter's publishResults swaps filteredList and its count, then redraws every row. Tapping a tile
 * passes its model, its current adapter position and the tapped view to the optional listener.
 */
package com.weldevik.harvestmarket.modules.recipes

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.databinding.LayoutRecipeCategoryTileBinding
import com.weldevik.harvestmarket.models.RecipeTagTypeModel
import java.util.Locale

class RecipesCategoryAdapter(
	private val itemList: ArrayList<RecipeTagTypeModel>?,
	private val recipeCategoryClickListener: RecipeCategoryClickListener?
	) : RecyclerView.Adapter<RecipesCategoryAdapter.RecipeCategoryItemTile?>(), Filterable {

	/**
	 * This is null when the source list is null or when a filter published null. In both cases
	 * getItemCount reports 0.
	 */
	private var filteredList: ArrayList<RecipeTagTypeModel>? = null
	private var filterCount = 0

	interface RecipeCategoryClickListener {
		fun onRecipeCategoryItemClicked(recipeTagTypeBean: RecipeTagTypeModel, position: Int,
										view: View)
	}

	init {
		filteredList = itemList
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeCategoryItemTile {
		val recipeCategoryItemTileBinding: LayoutRecipeCategoryTileBinding =
			LayoutRecipeCategoryTileBinding.inflate(LayoutInflater.from(parent.context), parent,
				false)
		return RecipeCategoryItemTile(recipeCategoryItemTileBinding)
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun onBindViewHolder(holder: RecipeCategoryItemTile, position: Int) {
		val recipeCategoryItemTileBinding: LayoutRecipeCategoryTileBinding =
			holder.recipeCategoryItemTileBinding

		// Exceptions during binding are printed and ignored, so the tile keeps its previous
		// content.
		try {
			if (filteredList != null) {

				val recipeTagTypeModel: RecipeTagTypeModel = filteredList!![position]

				// A null category name shows as an empty title.
				recipeCategoryItemTileBinding.tvRecipeCategoryTitle.text = recipeTagTypeModel.name ?:""

				// The position is read at tap time, while the model is the one captured at bind
				// time.
				recipeCategoryItemTileBinding.llRecipeCategoryMain.setOnClickListener { view ->
					recipeCategoryClickListener?.onRecipeCategoryItemClicked(recipeTagTypeModel,
						holder.bindingAdapterPosition, view)
				}

			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

	}

	override fun getItemCount(): Int {
		return if((filteredList != null)) filteredList!!.size else 0
	}

	fun getFilteredList(): ArrayList<RecipeTagTypeModel>? {
		return filteredList
	}

	fun getFilterCount(): Int {
		return filterCount
	}

	override fun getFilter(): Filter {
		return object : Filter() {
			/**
			 * An empty query returns itemList unchanged, which may be null. Otherwise matching is
			 * a case-insensitive substring test. For example, "Herb" matches "Fresh Herbs", while
			 * a null name or a null list gives an empty result.
			 */
			override fun performFiltering(charSequence: CharSequence): FilterResults? {
				val charString = charSequence.toString().lowercase(Locale.getDefault())
				val result = if (charString.isEmpty()) {
					itemList
				} else {
					val filteredList: ArrayList<RecipeTagTypeModel> = ArrayList()
					if (itemList != null) {
						for (row in itemList) {
							if (row.name?.lowercase(Locale.getDefault())
									?.contains(charString) == true
							) filteredList.add(row)
						}
					}
					filteredList
				}
				val filterResults = FilterResults()
				filterResults.values = result
				// A null result counts as 0 matches.
				filterResults.count = result?.size ?: 0
				return filterResults
			}

			@SuppressLint("NotifyDataSetChanged")
			override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
				// The nullable cast accepts the null itemList returned for an empty query when the
				// source list is null.
				filteredList = filterResults.values as ArrayList<RecipeTagTypeModel>?
				filterCount = filterResults.count
				notifyDataSetChanged()
			}
		}
	}

	class RecipeCategoryItemTile(recipeCategoryItemTileBinding: LayoutRecipeCategoryTileBinding) :
		RecyclerView.ViewHolder(recipeCategoryItemTileBinding.root) {
		/**
		 * Keeps the tile binding so binding code reaches the title and the clickable layout
		 * directly.
		 */
		val recipeCategoryItemTileBinding: LayoutRecipeCategoryTileBinding = recipeCategoryItemTileBinding
	}
}
