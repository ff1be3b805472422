package com.weldevik.harvestmarket.modules.product

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.SuggestionListItemBinding
import com.weldevik.harvestmarket.models.GenericProductsModel

/**
 * Suggestions under the shopping list's search box: the "quick suggestions" header, the typed
 * text, the stored generic products and then the top products from the server. A section title
 * shows above the first row of its section; a row without a name is a header only. Ticking a row
 * reports it once with the checkbox as the view.
 */
class SearchSuggestionsAdapter(
    private val localContext: Context,
    private val itemClickListener: ListItemClickListener,
    shoppingViewModel: ShoppingViewModel
) : RecyclerView.Adapter<SearchSuggestionsAdapter.SuggestionView>() {

    private val suggestions = ArrayList<GenericProductsModel>()

    class SuggestionView(val binding: SuggestionListItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateList(genericProducts: ArrayList<GenericProductsModel>) {
        suggestions.clear()
        suggestions.addAll(genericProducts)
        notifyDataSetChanged()
    }

    fun addToList(genericProducts: ArrayList<GenericProductsModel>) {
        suggestions.addAll(genericProducts)
        notifyDataSetChanged()
    }

    override fun getItemCount() = suggestions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SuggestionView(SuggestionListItemBinding.inflate(LayoutInflater.from(localContext), parent, false))

    override fun onBindViewHolder(holder: SuggestionView, position: Int) {
        val binding = holder.binding
        val suggestion = suggestions[position]
        val sectionTitle = suggestion.sectionTitle
        val newSection = !sectionTitle.isNullOrEmpty() && (position == 0 || suggestions[position - 1].sectionTitle != sectionTitle)
        binding.tvSuggestionListItemSection.visibility = if (newSection) View.VISIBLE else View.GONE
        binding.tvSuggestionListItemSection.text = sectionTitle
        binding.llSuggestionListItem.visibility = if (suggestion.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvSuggestionListItemTitle.text = suggestion.name

        // A product on offer shows its old price struck through above the offer price.
        val onOffer = !suggestion.oldPriceLabel.isNullOrBlank()
        binding.rlSuggestionListItemPrice.visibility = if (suggestion.priceLabel.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvSuggestionListItemPrice.text = if (onOffer) suggestion.oldPriceLabel else suggestion.priceLabel
        binding.tvSuggestionListItemPrice.paintFlags = if (onOffer) binding.tvSuggestionListItemPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else binding.tvSuggestionListItemPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        binding.tvSuggestionListItemPriceNew.visibility = if (onOffer) View.VISIBLE else View.GONE
        binding.tvSuggestionListItemPriceNew.text = suggestion.priceLabel

        binding.cbSuggestionListItem.isChecked = suggestion.checked
        binding.cbSuggestionListItem.setOnClickListener {
            binding.cbSuggestionListItem.isChecked = suggestion.checked
            binding.llSuggestionListItem.performClick()
        }
        binding.llSuggestionListItem.setOnClickListener {
            if (!suggestion.checked) {
                suggestion.checked = true
                binding.cbSuggestionListItem.isChecked = true
                itemClickListener.onItemClicked(suggestion, binding.cbSuggestionListItem, holder.bindingAdapterPosition)
            }
        }
    }
}
