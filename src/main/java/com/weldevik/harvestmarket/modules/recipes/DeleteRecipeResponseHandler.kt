/*
 * Acts as a callback for a recipe delete reply. On a successful response with STATUS_OK, it
 * updates FavoriteRecipeSingleton and then asks the fragment to recheck and reload its favourites.
 * Otherwise it shows the response message as an error.
 */
package com.weldevik.harvestmarket.modules.recipes

import com.weldevik.harvestmarket.models.RecipesModel
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues

class DeleteRecipeResponseHandler(
    private val recipeBean: RecipesModel,
    private val fragment: RecipesFragment
) : (BaseApiResponse?) -> Unit {
    override fun invoke(apiResponse: BaseApiResponse?) {
        // A null response does nothing, and no error is shown.
        apiResponse?.let { response ->
            if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                // Only recipeId and a null watchListItemId are set on the fresh model handed to
                // setFavValues.
                val recipeFavBean = RecipesModel()
                recipeFavBean.recipeId = recipeBean.recipeId
                recipeFavBean.watchListItemId = null
                FavoriteRecipeSingleton.setFavValues(recipeFavBean, true)
                fragment.checkFavItem()
                fragment.loadFavoritesRecipes()
            } else {
                NotifyUser.notifyError(fragment.localActivityContext, response.message, null)
            }
        }
    }
}
