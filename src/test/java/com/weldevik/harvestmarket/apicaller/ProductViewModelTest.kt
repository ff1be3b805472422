/*
 * Runs a text search through ProductViewModel for the logged-in demo customer and reads the answer
 * from the fullSearchObserver LiveData.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.models.ProductModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductViewModelTest {

    @get:Rule
    val backend = StandInBackend()

    /** The text has a space, which the app URL-encodes itself before sending. */
    @Test
    fun searchingByTextFindsTheMatchingProducts() {
        val customer = backend.logInDemo()
        val products = ProductViewModel.Factory(ApplicationProvider.getApplicationContext<Application>())
            .create(ProductViewModel::class.java)

        // The store and list ids come from the saved customer, passed as strings. The partial text
        // "gala app" must match Gala Apples.
        products.getAllProductsByText(customer.browseStoreId.toString(), customer.activeShoppingListId.toString(), "", "gala app", "1000")
        val response = products.fullSearchObserver.await()!!
        assertTrue(response.isSuccessful)
        // This is exact list equality, so any other product matching the text fails the test.
        assertEquals(listOf("Gala Apples"), response.getResponseArray("productList", ProductModel::class.java).map { it.name })
    }
}
