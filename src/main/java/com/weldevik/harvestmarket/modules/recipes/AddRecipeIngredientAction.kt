/*
 * Asks the shopping DAO for the shopping-list id that matches the ingredient's name as free text,
 * and stores it in the caller's LongRef. Then, on the main dispatcher, it adds the name as a
 * free-text recipe product only when that id is zero or less. The caller can read the id from the
 * ref after the suspend call returns.
 */
package com.weldevik.harvestmarket.modules.recipes

import com.weldevik.harvestmarket.models.IngredientsModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddRecipeIngredientAction(
    private val shoppingListItemId: Ref.LongRef,
    private val fragment: RecipesFragment,
    private val ingredient: IngredientsModel
) {
    suspend fun addIngredient() {
        // The id goes into the shared ref rather than a return value, and a null ingredient name
        // throws here before anything is added.
        shoppingListItemId.element = AppDatabase.getDatabase(fragment.localContext).shoppingDAO()
            .getShoppingListIDByFreeText(ingredient.name!!)
        // The lookup runs in whatever context the caller uses, and only the add is switched to
        // Main.
        withContext(Dispatchers.Main) {
            // Only add the ingredient when it is not already on the shopping list
            if (shoppingListItemId.element <= 0) {
                // When customerObj is null, list id 0 is passed.
                ShoppingOperations.addProductWithForAddAllIngredientsRecipe(
                    ProductType.FREE_TEXT,
                    ProductModel(ingredient.name!!),
                    ProductSource.RECIPE,
                    fragment.customerObj?.activeShoppingListId ?: 0,
                    fragment.localActivityContext,
                    fragment.viewLifecycleOwner,
                    fragment.shoppingViewModel
                )
            }
        }
    }
}
