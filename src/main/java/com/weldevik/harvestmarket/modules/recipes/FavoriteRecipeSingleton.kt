/*
 * Holds favourite recipes for the whole process along with the last click flag. setFavValues adds
 * to the list and resetFav clears both the list and the flag.
 */
package com.weldevik.harvestmarket.modules.recipes

import com.weldevik.harvestmarket.models.RecipesModel
import java.util.ArrayList

object FavoriteRecipeSingleton {

    var favoriteList : ArrayList<RecipesModel>? = null
    var isFavClicked = false


    /**
     * Creates the list on first use, then appends the item without checking for duplicates.
     */
    fun setFavValues(favoriteItem: RecipesModel, isFavClicked: Boolean){
        if (favoriteList == null){
            favoriteList = ArrayList()
        }
        FavoriteRecipeSingleton.isFavClicked = isFavClicked
        favoriteList?.add(favoriteItem)
    }

     fun resetFav(){
        favoriteList = null
        isFavClicked = false
    }
}
