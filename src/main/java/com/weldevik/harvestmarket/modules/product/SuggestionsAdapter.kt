/*
 * Backs a suggestion dropdown with its own list of generic products. An item with a section title
 * shows as a header row. Other items show as a name, with an optional highlighted price, and a
 * check box. The list changes only through clearList, updateList and addToList, and each of these
 * notifies the view.
 */
package com.weldevik.harvestmarket.modules.product

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.SuggestionListItemBinding
import com.weldevik.harvestmarket.models.GenericProductsModel

class SuggestionsAdapter(private val activity:Context, private val itemClickListener: ListItemClickListener) :
    ArrayAdapter<GenericProductsModel>(activity,0) {

    /**
     * Kept apart from ArrayAdapter's internal list, which the superclass call leaves empty;
     * getCount and getItem are overridden to read this list instead.
     */
    private val genericProducts:ArrayList<GenericProductsModel> = arrayListOf()

    fun clearList(){
        genericProducts.clear()
        notifyDataSetChanged()
    }

    fun updateList(genericProducts: ArrayList<GenericProductsModel>){
        this.genericProducts.clear()
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not alter the rows.
        this.genericProducts.addAll(genericProducts)
        notifyDataSetChanged()
    }

    fun addToList(genericProducts: ArrayList<GenericProductsModel>){
        this.genericProducts.addAll(genericProducts)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return genericProducts.size
    }

    override fun getItem(position: Int): GenericProductsModel {
        return genericProducts[position]
    }

    override fun getView(position: Int, convertView: View?, listParent: ViewGroup): View {
        val genericProductsModel = genericProducts[position]
        // A new row is inflated on every call and convertView is not reused, so no view state
        // carries over between rows.
        val listItemBinding = SuggestionListItemBinding.inflate(LayoutInflater.from(context),listParent,false)

        val sectionTitle = genericProductsModel.sectionTitle
        if(sectionTitle.isNullOrEmpty()){
            listItemBinding.tvSuggestionListItemSection.visibility = View.GONE
            listItemBinding.llSuggestionListItem.visibility = View.VISIBLE
            val priceString = genericProductsModel.priceLabel
            if(priceString.isNullOrEmpty()){
                listItemBinding.tvSuggestionListItemTitle.text = genericProductsModel.name
            }else{
                // For name Apples and price label 3.00, the text is Apples 3.00, 11 chars long,
                // and the span covers indices 7 to 11, the price only.
                val ssb = SpannableStringBuilder().append(genericProductsModel.name).append(" ").append(priceString)
                // Highlight only the price part that follows the name and the separating space
                ssb.setSpan(
                    ForegroundColorSpan
                        (ContextCompat.getColor(
                            activity.applicationContext,R.color.highlight_color))
                    , (genericProductsModel.name?.length ?: 0) + 1, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                listItemBinding.tvSuggestionListItemTitle.text = ssb
            }
        }else{
            listItemBinding.tvSuggestionListItemSection.text = sectionTitle
            listItemBinding.tvSuggestionListItemSection.visibility = View.VISIBLE
            listItemBinding.llSuggestionListItem.visibility = View.GONE
        }

        listItemBinding.cbSuggestionListItem.isChecked = genericProductsModel.checked
        listItemBinding.cbSuggestionListItem.setOnClickListener {
            // Undoes the check box's own toggle so that its state mirrors the model. The tap then
            // goes to the row handler, which alone decides whether the item gets checked.
            listItemBinding.cbSuggestionListItem.isChecked = genericProductsModel.checked
            listItemBinding.llSuggestionListItem.performClick()
        }
        listItemBinding.llSuggestionListItem.setOnClickListener {
            // Only the first tap counts. The item is marked checked in the adapter's list before
            // the listener is told, so later taps on this row do nothing until the list is
            // replaced.
            if(!genericProductsModel.checked){
                genericProducts[position].checked = true
                listItemBinding.cbSuggestionListItem.isChecked = true
                itemClickListener.onItemClicked(genericProductsModel,listItemBinding.cbSuggestionListItem,position)
            }
        }

        return listItemBinding.root
    }

}
