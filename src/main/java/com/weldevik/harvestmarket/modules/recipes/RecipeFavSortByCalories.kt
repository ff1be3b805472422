/*
 * Orders RecipesModel objects by calories, with the supplied comparator deciding between the two
 * values. Other types throw ClassCastException.
 */
package com.weldevik.harvestmarket.modules.recipes

import com.weldevik.harvestmarket.models.RecipesModel

class RecipeFavSortByCalories<T>(val comparator: Comparator<Any>) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return comparator.compare((o1 as RecipesModel).calories, (o2 as RecipesModel).calories)
    }
}
