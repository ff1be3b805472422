/*
 * Tests the app's Room database under Robolectric, one DAO area per test, by storing rows and
 * asserting what the queries return. Every test works on shopping list 7 and runs its DAO calls
 * inside io(). The shared AppDatabase singleton is dropped before each test, then closed and
 * dropped after it, so no test reuses an instance that another test left open. Because db is a
 * getter, each use asks AppDatabase for the instance that is current at that moment.
 */
package com.weldevik.harvestmarket.storage.database

import com.weldevik.harvestmarket.models.AisleModel
import com.weldevik.harvestmarket.models.CategoryModel
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.EventReminderModel
import com.weldevik.harvestmarket.models.FavouritesModel
import com.weldevik.harvestmarket.models.FlyerProductModel
import com.weldevik.harvestmarket.models.FuelProductModel
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel
import com.weldevik.harvestmarket.utils.ClearAppData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The local database as the app opens it. Room refuses the main thread, so the DAO calls run on
 * IO as the app's own do.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value: a value captured when JUnit builds the test object
     * would come before the destroyInstance call in fresh().
     */
    private val db get() = AppDatabase.getDatabase(context)
    /**
     * Every row that item() builds belongs to this list id, and every list query below asks for
     * it.
     */
    private val list = 7L

    // Another test class may have left the app's open database behind.
    @Before
    fun fresh() = AppDatabase.destroyInstance()

    /**
     * db is read before destroyInstance, so the instance that gets closed is the one this test
     * used.
     */
    @After
    fun close() {
        db.close()
        AppDatabase.destroyInstance()
    }

    /**
     * runBlocking keeps the test thread waiting while the block runs on IO, and it rethrows a
     * failed assertion from inside the block, so the test still fails.
     */
    private fun io(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Every row gets quantity 1 in list 7; code may be null, as it is for the candle and coupon
     * rows.
     */
    private fun item(id: Long, name: String, code: String?, aisle: String, source: Int = 1) = ShoppingItem().apply {
        shoppingListItemId = id
        listId = list
        this.name = name
        productCode = code
        aisleName = aisle
        sourceId = source
        quantity = 1
    }

    /**
     * Names in the order the active-list query returns them; callers pass "0", which the
     * assertions show selects rows that are not purchased.
     */
    private fun ShoppingDAO.names(completed: String) = getActiveShoppingList(list, completed).map { it.name }

    @Test
    fun shoppingItemsAreListedCheckedOffAndCounted() = io {
        val dao = db.shoppingDAO()
        dao.insertShoppingList(arrayListOf(item(1, "Milk", "10010", "Dairy"), item(2, "Apples", "10001", "Produce")))
        dao.insertShoppingItem(item(3, "Candles", null, "Aisle 9", source = 4))
        // The expected order is not the insertion order (Milk, Apples, then Candles), so this
        // assertion pins the query's own sorting.
        assertEquals(listOf("Candles", "Milk", "Apples"), dao.names("0"))
        assertEquals(3, dao.getActiveShoppingCount(list, "0"))

        // Reads the Milk row by product code, marks it purchased and writes it back; it then
        // leaves the "0" list for the completed list, and the active count drops from 3 to 2.
        dao.updateShoppingItem(dao.getShoppingItemByProduct(list, "10010").apply { itemPurchased = true })
        assertEquals(listOf("Candles", "Apples"), dao.names("0"))
        assertEquals(listOf("Milk"), dao.getCompletedList(list, "1").map { it.name })
        assertEquals(1, dao.getCompletedListCount(list))
        assertEquals(2, dao.getActiveShoppingCount(list, "0"))
    }

    @Test
    fun shoppingItemsChangeQuantityAndLeave() = io {
        val dao = db.shoppingDAO()
        dao.insertShoppingList(arrayListOf(item(1, "Milk", "10010", "Dairy"), item(2, "Apples", "10001", "Produce"),
            item(3, "Bread", "10011", "Bakery").apply { itemPurchased = true }, item(4, "Tea", "10026", "Drinks")))

        // Milk starts at quantity 1 and is expected at 3, so the second argument is added to the
        // stored quantity rather than replacing it: 1 + 2 = 3.
        dao.updateShoppingByProductId(10010, 2)
        assertEquals(3, dao.getShoppingItemByProduct(list, "10010").quantity)

        dao.softDeleteShoppingItem(2)
        // A newly built object with Tea's values is enough for the delete to find the stored row.
        dao.deleteShoppingItem(item(4, "Tea", "10026", "Drinks"))
        // Apples was soft-deleted and Tea deleted, and Bread was inserted as purchased, so Milk is
        // the only active row left.
        assertEquals(listOf("Milk"), dao.names("0"))

        // Bread is the one completed row, and clearCompletedList removes it.
        assertEquals(1, dao.getCompletedListCount(list))
        dao.clearCompletedList(list)
        assertEquals(0, dao.getCompletedListCount(list))
    }

    @Test
    fun clippedCouponIsLinkedToItsShoppingListItem() = io {
        // Coupon 701 lists product code 10010, the code the Milk row below uses.
        val coupon = CouponModel().apply { couponId = 701; dealName = "Yogurt"; arrayOfProductCodes = arrayListOf("10010") }
        db.couponDAO().insertCoupons(arrayListOf(coupon))
        db.couponDAO().clipCoupon(701, null)
        db.shoppingDAO().insertShoppingItem(item(55, "Yogurt", null, "Dairy", source = 2).apply { this.coupon = coupon })
        db.shoppingDAO().insertShoppingItem(item(56, "Milk", "10010", "Dairy"))
        // Before updateShoppingListItemId runs, the single key coupon already reports item 55, the
        // shopping row that carries the coupon object.
        assertEquals(55L, db.couponDAO().getKeyCoupons(null).single().shoppingListItemId)
        db.couponDAO().updateShoppingListItemId(701, 55)

        val stored = db.couponDAO().fetchCoupon(701)!!
        // clipCoupon sets both the clipped flag and the timestamp, even though its second argument
        // was null.
        assertTrue(stored.isClipped && stored.clippedTimestamp != null)
        assertEquals(55L, stored.shoppingListItemId)
        assertEquals(55L, db.shoppingDAO().getShoppingItemByCoupon(list, 701).shoppingListItemId)
        assertEquals(listOf("Yogurt"), db.shoppingDAO().getClipCoupons(list, "0").map { it.coupon?.dealName })
        // Milk carries no coupon of its own; its count of 1 comes from code 10010 appearing in
        // coupon 701's product codes.
        assertEquals(1, db.shoppingDAO().getShoppingList(list).single { it.name == "Milk" }.couponCount)

        db.shoppingDAO().completeAllShoppingListOffline(list, 1)
        // After the whole list is completed, the clipped coupon's row counts as one completed
        // coupon.
        assertEquals(1, db.shoppingDAO().getCompletedCouponsCount(list))
    }

    @Test
    fun favouritesAreAddedAndRemoved() = io {
        val dao = db.favouriteDAO()
        dao.insertFavouriteItem(FavouritesModel().apply { productCode = "10010"; name = "Milk"; watchListItemId = 9 })
        db.shoppingDAO().insertShoppingItem(item(1, "Milk", "10010", "Dairy").apply { quantity = 2 })

        val favourite = dao.getAllFavouriteItems().single()
        // The favourite was stored without shopping-list fields, yet it reads back item 1 and
        // quantity 2 from the shopping row with the same code 10010. The three values are
        // converted to Long so that one assertion compares them all.
        assertEquals(listOf(9L, 1L, 2L), listOf(favourite.watchListItemId, favourite.shoppingListItemId, favourite.quantity.toLong()))
        assertEquals(9L, dao.searchWatchListItem("10010"))

        dao.deleteFavouriteItem("10010")
        assertTrue(dao.getAllFavouriteItems().isEmpty())
        // Once the favourite is deleted, the watch-list lookup by code gives null instead of 9.
        assertNull(dao.searchWatchListItem("10010"))
    }

    @Test
    fun eventRemindersAreInsertedUpdatedAndDeleted() = io {
        val dao = db.eventReminderDAO()
        dao.insert(EventReminderModel().apply { eventId = 3; name = "Tasting"; eventReminderTime = "2030-01-01 10:00"; notificationEnabled = 1 })
        assertEquals("Tasting", dao.getEventReminder(3)?.name)

        // The arguments are the new flag, then the event id; the reads that follow expect 0 for
        // event 3.
        dao.updateEventReminder(0, 3)
        assertEquals(0, dao.getEventReminder(3)?.notificationEnabled)
        assertEquals(0, dao.getAllEventsReminderList()!!.single().notificationEnabled)

        dao.deleteEvent(3)
        assertTrue(dao.getAllEventsReminderList()!!.isEmpty())
    }

    @Test
    fun weeklyFlyersAndTheirProductsByPage() = io {
        db.flyerDAO().insertFlyers(arrayListOf(WeeklyAdFlyerModel().apply { weeklyAdFlyerId = 1; name = "This Week's Ad" }))
        assertEquals(listOf("This Week's Ad"), db.flyerDAO().getFlyers().map { it.name })

        // Promotion 501 holds two products; every product of the flyer is kept
        val products = (1..12).map { n ->
            FlyerProductModel(ProductModel("Product $n").apply {
                productId = n.toLong()
                // Products 1 and 2 share group 501, and the others get 500 + n (503 to 512), so
                // there are 11 groups but 12 products.
                weeklyAdFlyer = WeeklyAdFlyerModel().apply { weeklyAdFlyerId = 1; storePromotionGroupId = if (n <= 2) 501L else 500L + n }
            })
        }
        db.flyerProductsDAO().insertFlyerProducts(ArrayList(products))
        // The count is 12, not 11, so the two products sharing group 501 stay separate rows.
        assertEquals(12, db.flyerProductsDAO().checkProductsByWeeklyId(1))
        // The second argument acts as an offset over pages of 10 rows: 12 products give 10 at
        // offset 0 and 2 at offset 10.
        assertEquals(10, db.flyerProductsDAO().getFlyerProducts(1, 0).size)
        assertEquals(2, db.flyerProductsDAO().getFlyerProducts(1, 10).size)
    }

    @Test
    fun fuelProductsOfOneCategoryMatchTheSearchText() = io {
        fun fuel(id: Long, name: String, grade: String) = FuelProductModel().apply { productId = id; this.name = name; gradeCode = grade }
        db.fuelProductDAO().insertFuelProducts(arrayListOf(fuel(1, "Diesel", "D1"), fuel(2, "Unleaded", "U87"), fuel(3, "Unleaded", "U91")))
        // The search text is passed with its % wildcards supplied by the caller: "%91%" keeps only
        // grade U91 of the two Unleaded rows, and "%%" matches any grade, so Diesel gives its one
        // product.
        assertEquals(listOf(3L), db.fuelProductDAO().getFuelProductsByCategoryName("Unleaded", "%91%")!!.map { it.productId })
        assertEquals(listOf(1L), db.fuelProductDAO().getFuelProductsByCategoryName("Diesel", "%%")!!.map { it.productId })
    }

    @Test
    fun genericProductsMatchTheTypedName() = io {
        val dao = db.genericProductDAO()
        dao.insertGenericProducts(arrayListOf(GenericProductsModel("Milk", true), GenericProductsModel("Milk Chocolate", true), GenericProductsModel("Oat Milk", true)))
        // "Milk Chocolate" is found from "choc%" even though its name does not start with choc,
        // while Milk and Oat Milk are not found.
        assertEquals(listOf("Milk Chocolate"), dao.searchGenericProducts("choc%").map { it.name })
        assertEquals("Oat Milk", dao.searchGenericProduct("Oat Milk")?.name)
    }

    @Test
    fun aislesAndCategoriesAreListedInSortOrder() = io {
        db.aisleDAO().insertAisles(arrayListOf(AisleModel().apply { aisleId = 1; aisle = "Produce"; aisleSortKey = "2" },
            AisleModel().apply { aisleId = 2; aisle = "Bakery"; aisleSortKey = "1" }))
        db.categoryDAO().insertCategories(arrayListOf(CategoryModel().apply { merchandiseCategoryId = 2; merchandiseCategoryName = "Dairy"; categorySortKey = "b" },
            CategoryModel().apply { merchandiseCategoryId = 1; merchandiseCategoryName = "Produce"; categorySortKey = "a" }))
        // The sort keys run opposite to the insertion and id order (Bakery "1" before Produce "2",
        // Produce "a" before Dairy "b"), so the order comes from the keys.
        assertEquals(listOf("Bakery", "Produce"), db.aisleDAO().getAisle().map { it.aisle })
        assertEquals(listOf("Produce", "Dairy"), db.categoryDAO().getCategories().map { it.merchandiseCategoryName })
        assertEquals("Dairy", db.categoryDAO().getCategoryById(2)?.merchandiseCategoryName)
    }

    @Test
    fun clearAppDataKeepsGenericProductsAndWipeAllDataDoesNot() {
        io {
            db.genericProductDAO().insertGenericProducts(arrayListOf(GenericProductsModel("Milk", true)))
            db.shoppingDAO().insertShoppingItem(item(1, "Milk", "10010", "Dairy"))
            db.favouriteDAO().insertFavouriteItem(FavouritesModel().apply { productCode = "10010" })
            // clearAppData empties the shopping list and the favourites, but the assertions below
            // show that it keeps the one generic product.
            AppDatabase.clearAppData(context)
            assertTrue(db.shoppingDAO().getShoppingList(list).isEmpty() && db.favouriteDAO().getAllFavouriteItems().isEmpty())
            assertEquals(1, db.genericProductDAO().fetchGenericProducts().size)
        }
        // Called on the test thread, outside io(); afterwards even the generic products are gone.
        ClearAppData.wipeAllData(context)
        io { assertTrue(db.genericProductDAO().fetchGenericProducts().isEmpty()) }
    }
}
