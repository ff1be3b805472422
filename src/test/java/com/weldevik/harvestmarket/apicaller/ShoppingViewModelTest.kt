/*
 * Adds an item to the demo customer's active list through ShoppingViewModel, then reloads the list
 * from the server. It checks both the LiveData the reload posts and the rows in the local Room
 * table.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.models.ShoppingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoppingViewModelTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun anAddedItemIsReadBackFromTheServerIntoTheLocalList() {
        val listId = backend.logInDemo().activeShoppingListId
        val app = ApplicationProvider.getApplicationContext<Application>()
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)

        // Only the product code and quantity are set here. The name checked below comes back with
        // the reload.
        shopping.addShoppingListItem(ShoppingItem().apply { productCode = "10002"; quantity = 3 }, listId)
        assertTrue(shopping.addShoppingItemObserver.await()!!.isSuccessful)

        // The reload must finish before the table is read, because the add above only went to the
        // server.
        shopping.getAllShoppingListItems(listId, app, shopping)
        assertEquals(3, shopping.shoppingListItemObserver.await()!!.single { it.productCode == "10002" }.quantity)
        // The table is queried on the IO dispatcher, off the main thread as Room requires.
        val stored = runBlocking(Dispatchers.IO) { shopping.shoppingDAO.getAllShoppingItems(listId) }
        assertEquals("Bananas", stored.single { it.productCode == "10002" }.name)
    }
}
