/*
 * Clips a coupon through CouponViewModel against a fresh backend. The result is checked three
 * ways: the response's status code, the coupon object the response carries, and the row in the
 * local Room coupon table.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.storage.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponViewModelTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aClippedCouponIsClippedOnTheServerAndInTheLocalTable() {
        // Logs the demo customer in and saves it before any coupon call is made.
        backend.logInDemo()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Coupon 701 must appear exactly once in the fetched list, or single fails. It must also
        // start unclipped.
        val coupon = CouponRepository.INSTANCE.getCoupon(app).await()!!.single { it.couponId == 701L }
        assertFalse(coupon.isCouponClipped)

        val coupons = CouponViewModel.Factory(app).create(CouponViewModel::class.java)
        coupons.clipCoupon(coupon.campaignImpressionId, coupon.couponId, app)
        val response = coupons.clipObserver.await()!!
        assertEquals(11111, response.statusCode)
        assertTrue(response.getResponseObject("coupon", CouponModel::class.java)!!.isCouponClipped)
        // Room refuses queries on the main thread, so the row is read on the IO dispatcher while
        // the test blocks for it.
        assertTrue(runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).couponDAO().fetchCoupon(701) }!!.isClipped)
    }
}
