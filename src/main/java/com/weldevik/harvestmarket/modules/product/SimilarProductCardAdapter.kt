/*
 * Shows a list of products as cards in a RecyclerView. Each card is inflated from a data-binding
 * layout and filled by ProductHelper.loadSimilarProduct. A tap reports the product, the tapped
 * view and its position to the supplied listener.
 */
package com.weldevik.harvestmarket.modules.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.SimilarProductCardLayoutBinding
import com.weldevik.harvestmarket.models.ProductModel

class SimilarProductCardAdapter (private val products: ArrayList<ProductModel>, private val context: Context,
                                 private val itemClickListener: ListItemClicked) :
    RecyclerView.Adapter<SimilarProductCardAdapter.SimilarProductView>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarProductView {
        // Passes false for attach, because the RecyclerView adds the card to the parent itself.
        val productCardBinding = SimilarProductCardLayoutBinding.inflate(LayoutInflater.from(context),parent,false)
        return SimilarProductView(productCardBinding)
    }

    override fun onBindViewHolder(holder: SimilarProductView, position: Int) {
        val productCardBinding = holder.productCardBinding
        val product = products[position]
        ProductHelper.loadSimilarProduct(productCardBinding,product)
        // The click handler is set again on every bind, so a recycled card reports the product it
        // now shows.
        productCardBinding.setOnClick {
            itemClickListener.onItemClicked(product, it, position)
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    class SimilarProductView(val productCardBinding: SimilarProductCardLayoutBinding): RecyclerView.ViewHolder(productCardBinding.root)
}
