/*
 * Shows recipes as RecyclerView tiles and filters them by name. The adapter keeps the full
 * itemList and a filteredList that starts as that same list. Binding, item counts and ids all read
 * filteredList. The Filter replaces filteredList and its count in publishResults, then redraws
 * every row. Each tile loads its image with Glide and shows the add-to-meal icon only when
 * isAddMealSection is set. Card taps and icon taps both go to the same optional listener, which
 * also receives the tapped view.
 */
package com.weldevik.harvestmarket.modules.recipes

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.LayoutRecipeTileBinding
import com.weldevik.harvestmarket.models.RecipesModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.util.Locale

class RecipesAdapter(
	private var itemList: ArrayList<RecipesModel>,
	private val context: Context,
	private val recipeListClickListener: RecipeListClickListener?,
	private val isAddMealSection: Boolean
	) : RecyclerView.Adapter<RecipesAdapter.RecipeItemTile?>(), Filterable {

	/**
	 * Rows actually displayed. When this is null, getItemCount reports zero and onBindViewHolder
	 * binds nothing.
	 */
	private var filteredList: ArrayList<RecipesModel>? = null
	/**
	 * Match count from the last published filter; it stays 0 until a filter result is published.
	 */
	private var filterCount = 0

	interface RecipeListClickListener {
		fun onRecipeItemClicked(recipesBean: RecipesModel, position: Int, view : View)
	}
	
	/**
	 * Until the first filter runs, the displayed list is the caller's list object itself, not a
	 * copy.
	 */
	init {
		filteredList = itemList
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeItemTile {
		val recipeTileBinding: LayoutRecipeTileBinding = LayoutRecipeTileBinding
			.inflate(LayoutInflater.from(parent.context), parent, false)
		return RecipeItemTile(recipeTileBinding)
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun onBindViewHolder(holder: RecipeItemTile, position: Int) {
		val recipeTileBinding: LayoutRecipeTileBinding = holder.recipeTileBinding

		// Any exception while binding is printed and swallowed, so the tile keeps whatever its
		// views showed before.
		try {
			if (filteredList != null) {

				val recipesModel: RecipesModel = filteredList!![position]

				// Caches both original and transformed images on disk, center-crops them, and
				// shows image_not_available while loading.
				Glide.with(context)
					.load(recipesModel.mediaPath)
					.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
					.transition(DrawableTransitionOptions.withCrossFade())
					.apply(RequestOptions.centerCropTransform())
					.placeholder(ContextCompat.getDrawable(context, R.drawable.image_not_available))
					.error(R.drawable.image_not_available)
					.listener(object : RequestListener<Drawable?> {
						override fun onLoadFailed(
							e: GlideException?,
							model: Any?,
							target: Target<Drawable?>,
							isFirstResource: Boolean,
						): Boolean {
							// The FIT_XY change applies to whatever the view currently shows.
							// Returning true marks the failure as handled by this listener.
							holder.recipeTileBinding.ivRecipeImage.scaleType = ImageView.ScaleType.FIT_XY
							return true
						}

						override fun onResourceReady(
							resource: Drawable,
							model: Any,
							target: Target<Drawable?>?,
							dataSource: DataSource,
							isFirstResource: Boolean,
						): Boolean {
							// Returning true tells Glide not to set the resource on the target
							// itself, so the drawable is set here directly.
							holder.recipeTileBinding.ivRecipeImage.setImageDrawable(resource)
							return true
						}
					})
					.into(recipeTileBinding.ivRecipeImage)

				if(isAddMealSection) recipeTileBinding.ivAddToMeal.visibility = View.VISIBLE
				else recipeTileBinding.ivAddToMeal.visibility = View.GONE

				recipeTileBinding.tvRecipeTitle.text = recipesModel.name

				// The position is read when the tap happens, so it reflects moves since binding.
				// The model passed is the one captured when the tile was bound.
				recipeTileBinding.mcvRecipeCardMain.setOnClickListener { view ->
					recipeListClickListener?.onRecipeItemClicked(recipesModel,
						holder.bindingAdapterPosition, view)
				}

				recipeTileBinding.ivAddToMeal.setOnClickListener { view ->
					recipeListClickListener?.onRecipeItemClicked(recipesModel,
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

	/**
	 * Uses each recipe's recipeId as its row id, and falls back to the position only when no list
	 * is set.
	 */
	override fun getItemId(position: Int): Long {
		return if((filteredList != null)) (filteredList!![position]).recipeId
		else position.toLong()
	}

	fun getFilteredList(): ArrayList<RecipesModel>? {
		return filteredList
	}

	fun getFilterCount(): Int {
		return filterCount
	}

	override fun getFilter(): Filter {
		return object : Filter() {
			/**
			 * Runs on the Filter's worker thread. Matching is a case-insensitive substring test on
			 * the name using the default locale. For example, the query "Soup" becomes "soup" and
			 * matches "Tomato Soup", while a recipe with a null name never matches. An empty query
			 * returns itemList itself.
			 */
			override fun performFiltering(charSequence: CharSequence): FilterResults? {
				val charString = charSequence.toString().lowercase(Locale.getDefault())
				val results = if (charString.isEmpty()) {
					itemList
				} else {
					val filteredList: ArrayList<RecipesModel> = ArrayList()
					for (row in itemList) {
						if (row.name?.lowercase(Locale.getDefault())
								?.contains(charString) == true
						) filteredList.add(row)
					}
					filteredList
				}
				val filterResults = FilterResults()
				filterResults.values = results
				filterResults.count = results.size
				return filterResults
			}

			@SuppressLint("NotifyDataSetChanged")
			override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
				// Runs on the UI thread. The cast holds because performFiltering always stores an
				// ArrayList<RecipesModel> in values.
				filteredList = filterResults.values as ArrayList<RecipesModel>
				filterCount = filterResults.count
				notifyDataSetChanged()
			}
		}
	}

	/**
	 * Keeps the tile binding so onBindViewHolder can reach the tile's views directly.
	 */
	class RecipeItemTile(recipeTileBinding: LayoutRecipeTileBinding) :
		RecyclerView.ViewHolder(recipeTileBinding.root) {
		val recipeTileBinding: LayoutRecipeTileBinding = recipeTileBinding
	}
}
