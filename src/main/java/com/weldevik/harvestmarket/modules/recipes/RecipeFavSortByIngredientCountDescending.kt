/*
 * Sorts RecipesModel by ingredientCount, largest first, by swapping the arguments. With counts 3
 * and 7, compareValues(7,3)>0, so the 3 sorts later.
 */
package com.weldevik.harvestmarket.modules.recipes

import com.weldevik.harvestmarket.models.RecipesModel

class RecipeFavSortByIngredientCountDescending<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int =
        compareValues((o2 as RecipesModel).ingredientCount, (o1 as RecipesModel).ingredientCount)
}
