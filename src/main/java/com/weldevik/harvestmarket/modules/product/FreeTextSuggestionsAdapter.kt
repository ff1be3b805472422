/*
 * Shows a list of product suggestions, one row per product, each built from a data-bound row
 * layout. Binding a row puts the product on the binding, fills the text view with the title (or
 * the price label when there is no title), and loads the product image with Glide. Tapping a row
 * passes the product, the tapped view and its position to the ListItemClicked callback. The
 * adapter keeps the list it was given, so the row count is always that list's current size.
 */
package com.weldevik.harvestmarket.modules.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.FreeTextRelatedItemBinding
import com.weldevik.harvestmarket.models.ProductModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class FreeTextSuggestionsAdapter(private val products: ArrayList<ProductModel>, private val listItemClicked: ListItemClicked, private val context: Context) :
        RecyclerView.Adapter<FreeTextSuggestionsAdapter.SuggestionItemView>() {


    class SuggestionItemView(val relatedItemBinding: FreeTextRelatedItemBinding) :
            RecyclerView.ViewHolder(relatedItemBinding.root)

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionItemView {
        val relatedBinding = FreeTextRelatedItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return SuggestionItemView(relatedBinding)
    }

    override fun onBindViewHolder(holder: SuggestionItemView, position: Int) {
        val productModel = products[position]
        holder.relatedItemBinding.product = productModel

        // Only a null title falls back to the price label, so an empty title still wins and leaves
        // the text blank; the view named for price shows the title whenever one is set.
        if(productModel.title != null){
            holder.relatedItemBinding.tvFreeRelatedItemPrice.text = productModel.title
        } else {
            holder.relatedItemBinding.tvFreeRelatedItemPrice.text = productModel.priceLabel
        }

        // Glide caches both the downloaded and the resized image on disk, and shows the same
        // placeholder while loading and when the load fails.
        Glide.with(context).load(productModel.mediaPath).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).apply(RequestOptions()
                .placeholder(R.drawable.ic_product_placeholder)
            .error(R.drawable.ic_product_placeholder)).into(holder.relatedItemBinding.ivFreeRelatedItem)

        // The listener keeps the position from the time the row was bound.
        holder.relatedItemBinding.llFreeTextRelatedItems.setOnClickListener { view ->
            listItemClicked.onItemClicked(productModel,view, position)
        }

    }


}
