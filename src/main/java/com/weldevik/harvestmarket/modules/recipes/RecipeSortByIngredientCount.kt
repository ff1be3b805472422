/*
 * Orders RecipesModel objects by ingredientCount through the supplied comparator, so its ordering
 * sets the direction. Non-RecipesModel arguments throw ClassCastException.
 */
package com.weldevik.harvestmarket.modules.recipes

import com.weldevik.harvestmarket.models.RecipesModel

class RecipeSortByIngredientCount<T>(val comparator: Comparator<Any>) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return comparator.compare((o1 as RecipesModel).ingredientCount, (o2 as RecipesModel).ingredientCount)
    }
}
