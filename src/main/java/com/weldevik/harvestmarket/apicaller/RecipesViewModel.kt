/*
 * Runs the recipe list, tag-type, detail and favourite add and remove requests, each through a
 * fresh ApiCalls.Recipes service and into(). All five methods write the same observable field, so
 * only the LiveData of the last request stays reachable; a screen that starts two requests before
 * observing sees only the second. Every id is passed as a string.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.Primitives
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients

/**
 * As in MealsViewModel, every call replaces observable, so observe it after the call. Favourite
 * recipes are watch-list items of the customer.
 */
class RecipesViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /** Read also as getObservable(). */
    @get:JvmName("observable")
    lateinit var observable: LiveData<BaseApiResponse>

    /**
     * Exists alongside the JvmName getter observable(); without the rename, both would compile to
     * getObservable() and clash.
     */
    fun getObservable(): LiveData<BaseApiResponse> = observable

    private val recipes get() = WeldevikClients.getUserClient().create(ApiCalls.Recipes::class.java)

    fun getRecipesVMProcess(browseStoreId: String, loyaltyNumber: String) {
        observable = recipes.getRecipesList(browseStoreId, loyaltyNumber).into()
    }

    fun getRecipeTagTypeVMProcess(browseStoreId: String, loyaltyNumber: String) {
        observable = recipes.getRecipeTagTypeList(browseStoreId, loyaltyNumber).into()
    }

    fun getRecipeDetailVMProcess(recipeId: String, browseStoreId: String, loyaltyNumber: String) {
        observable = recipes.getRecipeDetails(recipeId, browseStoreId, loyaltyNumber).into()
    }

    fun putFavRecipesVMProcess(browseStoreId: String, shoppingListId: String, recipeId: String) {
        observable = recipes.putFavRecipe(browseStoreId, shoppingListId, recipeId).into()
    }

    /**
     * Takes the watch-list item id, not the recipe id that putFavRecipesVMProcess sends.
     */
    fun deleteFavRecipesVMProcess(browseStoreId: String, shoppingListId: String, watchListItemId: String) {
        observable = recipes.deleteFavRecipe(browseStoreId, shoppingListId, watchListItemId).into()
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Primitives.wrap(modelClass).cast(RecipesViewModel(application)) as T
        }
    }
}
