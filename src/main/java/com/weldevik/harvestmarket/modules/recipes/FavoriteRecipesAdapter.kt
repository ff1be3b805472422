/*
 * Shows favorite recipes as tiles in a RecyclerView and lets a text query narrow them by name. The
 * adapter keeps the full itemList, but it binds and counts filteredList. The Filter rebuilds
 * filteredList from itemList and then rebinds every row. Each bound tile loads its image through
 * Glide. Taps on the card and on the add-to-meal button both go to the same optional listener,
 * which gets the tapped view so the caller can tell them apart.
 */
package com.weldevik.harvestmarket.modules.recipes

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
import com.weldevik.harvestmarket.databinding.LayoutRecipeFavoriteTileBinding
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

class FavoriteRecipesAdapter(
    private var itemList: ArrayList<RecipesModel>,
    private val context: Context,
    private val favRecipeListClickListener: FavRecipeListClickListener?,
) : RecyclerView.Adapter<FavoriteRecipesAdapter.FavoriteRecipeItemTile>(), Filterable {

    /**
     * Starts as the same list object as itemList, so every recipe is shown until a filter result
     * replaces it.
     */
    var filteredList: ArrayList<RecipesModel>? = itemList
        private set

    /**
     * Holds the match count from the last published filter result and stays 0 until a filter has
     * run.
     */
    var filterCount: Int = 0
        private set

    /**
     * Called for both tile taps; the view argument is the card or the add-to-meal button that was
     * touched.
     */
    interface FavRecipeListClickListener {
        fun onFavItemClicked(
            recipesBean: RecipesModel,
            position: Int,
            view: View
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteRecipeItemTile {
        val binding = LayoutRecipeFavoriteTileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavoriteRecipeItemTile(binding)
    }

    override fun onBindViewHolder(holder: FavoriteRecipeItemTile, position: Int) {
        val favoriteRecipeTileBinding = holder.favoriteRecipeTileBinding
        // Any exception while binding is printed and swallowed, so the row keeps whatever views
        // were already set.
        try {
            filteredList?.let {
                val recipeBean = it[position]

                // The image is cached on disk in both its source and transformed form and is
                // center-cropped. The not-available drawable shows while loading.
                Glide.with(context)
                    .load(recipeBean.mediaPath)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.centerCropTransform())
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.image_not_available))
                    .error(R.drawable.image_not_available)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true tells Glide the failure is handled here. The only
                            // change is switching the scale type so the view's current drawable is
                            // stretched to fit.
                            holder.favoriteRecipeTileBinding.ivFavRecipeImage.scaleType =
                                ImageView.ScaleType.FIT_XY
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true means Glide does not hand the resource to its target,
                            // so the drawable is set on the view here directly.
                            holder.favoriteRecipeTileBinding.ivFavRecipeImage.setImageDrawable(
                                resource
                            )
                            return true
                        }

                    })
                    .into(holder.favoriteRecipeTileBinding.ivFavRecipeImage)
                favoriteRecipeTileBinding.tvFavRecipeTitle.text = recipeBean.name
                favoriteRecipeTileBinding.mcvFavCardMain.setOnClickListener {
                    // Reads bindingAdapterPosition at click time rather than using the bound
                    // position, so the index matches the row even if rows shifted after binding.
                    favRecipeListClickListener?.onFavItemClicked(
                        recipeBean,
                        holder.bindingAdapterPosition,
                        it
                    )
                }

                favoriteRecipeTileBinding.ivFavRecipeAddToMealBtn.setOnClickListener {
                    favRecipeListClickListener?.onFavItemClicked(
                        recipeBean,
                        holder.bindingAdapterPosition,
                        it
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return filteredList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return if (filteredList != null)
            // Takes the id from the recipe at that position in the filtered list, so an id follows
            // its recipe as filtering moves positions.
            filteredList!![position].recipeId else position.toLong()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the main thread. Matching is a case-insensitive substring test
             * on the name using the default locale. For example, the query "Pie" matches "Apple
             * Pie" but not "Pizza". An empty query returns itemList itself, not a copy. A null
             * name counts as empty, so it never matches a non-empty query.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString().lowercase(Locale.getDefault())

                val result = if (charString.isEmpty()) {
                    itemList
                } else {
                    val filteredList = ArrayList<RecipesModel>()
                    itemList.map {
                        if (it.name.orEmpty().lowercase(Locale.getDefault()).contains(charString)) {
                            filteredList.add(it)
                        }
                    }
                    filteredList
                }

                return FilterResults().apply {
                    values = result

                    count = result.size
                }
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Filter calls this on the main thread. The cast works because performFiltering
                // always stores an ArrayList in values. Every row is then rebound, since any part
                // of the list may have changed.
                filteredList = filterResults.values as ArrayList<RecipesModel>

                filterCount = filterResults.count
                notifyDataSetChanged()
            }
        }
    }

    class FavoriteRecipeItemTile(val favoriteRecipeTileBinding: LayoutRecipeFavoriteTileBinding) :
        RecyclerView.ViewHolder(favoriteRecipeTileBinding.root)
}
