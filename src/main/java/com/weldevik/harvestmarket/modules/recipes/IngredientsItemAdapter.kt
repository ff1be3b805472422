/*
 * Lists a recipe's ingredients as "quantity unit name" rows, each with an icon showing whether the
 * ingredient is already added. The isAdded flag on each model is the shared state. A tap on the
 * icon sets it and reports the item, markAllIngredients sets it on every item, and
 * ingredientsToShopping returns the items still unset. Rows are rebound after each change so the
 * icon follows the flag.
 */
package com.weldevik.harvestmarket.modules.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.IngredientsItemAdapterLayoutBinding
import com.weldevik.harvestmarket.models.IngredientsModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class IngredientsItemAdapter(
    private val ingredients: ArrayList<IngredientsModel>,
    private val context: Context,
    private val listItemClicked: ListItemClicked
) : RecyclerView.Adapter<IngredientsItemAdapter.IngredientsViewHolder>() {

    /**
     * Sets the flag on every ingredient without calling the click callback, and notifies each row
     * one by one.
     */
    fun markAllIngredients() {
        ingredients.forEachIndexed { index, ingredient ->
            ingredient.isAdded = true
            notifyItemChanged(index)
        }
    }

    /**
     * @return List that is not added to shopping list
     */
    fun ingredientsToShopping(): ArrayList<IngredientsModel> {
        // Builds a new list holding the same model objects, so adding to or removing from it
        // leaves the adapter's list unchanged.
        val returnList = arrayListOf<IngredientsModel>()

        ingredients.forEach { ingredient ->
            if (!ingredient.isAdded) returnList.add(ingredient)
        }

        return returnList
    }

    /**
     * Always formats with exactly two decimals using the default locale's separator. For example,
     * 1.5 becomes "1.50", or "1,50" where a comma is the separator.
     */
    private fun getDecimals(double: Double): String {
        val decimal = DecimalFormat("0.00")
        val doubleQuantity = decimal.format(double)

        return doubleQuantity
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): IngredientsViewHolder {
        val binding = IngredientsItemAdapterLayoutBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            false
        )

        return IngredientsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IngredientsViewHolder, position: Int) {
        val ingredientsModel = ingredients[position]
        var ingredientFraction = ""

        // Only values containing a dot are reformatted; others, such as "2", are shown as given.
        // For "2.0", the formatted "2.00" has its zero decimals stripped to "2". "0.333" is shown
        // rounded as "0.33".
        ingredientFraction = if (ingredientsModel.ingredientFraction.contains(".")) {
            var doubleQuantity =
                getDecimals(ingredientsModel.ingredientFraction.toDouble())

            // Uses the default-locale separator so the text searched for matches what getDecimals
            // produced.
            val zeroDecimals = "${DecimalFormatSymbols.getInstance().decimalSeparator}00"

            if (doubleQuantity.contains(zeroDecimals)) {
                doubleQuantity = doubleQuantity.replace(zeroDecimals, "")

                String.format("%s %s", doubleQuantity, ingredientsModel.unit)
            } else {
                String.format(
                    "%s %s", getDecimals(ingredientsModel.ingredientFraction.toDouble()),
                    ingredientsModel.unit
                )
            }
        } else {
            String.format(
                "%s %s", ingredientsModel.ingredientFraction,
                ingredientsModel.unit
            )
        }

        ingredientFraction = String.format("%s %s", ingredientFraction, ingredientsModel.name)

        holder.ingredientsItemBinding.tvIngredientItemName.text = ingredientFraction

        if (ingredientsModel.isAdded) {
            holder.ingredientsItemBinding.ivIngredientItem.tag = "tick"
            holder.ingredientsItemBinding.ivIngredientItem
                .setImageResource(R.drawable.ic_tick_fill)
        } else {
            holder.ingredientsItemBinding.ivIngredientItem.tag = "add"
            holder.ingredientsItemBinding.ivIngredientItem
                .setImageResource(R.drawable.ic_add_circular_outlined_button)
        }

        holder.ingredientsItemBinding.ivIngredientItem.setOnClickListener {
            // Looks up the item by the position captured at bind time. A tap on an item already
            // added does nothing, so the callback fires only for items not yet added.
            if (!ingredients[position].isAdded) {
                ingredients[position].isAdded = true
                listItemClicked.onItemClicked(ingredientsModel, it, position)
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return ingredients.size
    }

    class IngredientsViewHolder(val ingredientsItemBinding: IngredientsItemAdapterLayoutBinding) :
        RecyclerView.ViewHolder(ingredientsItemBinding.root) {
    }
}
