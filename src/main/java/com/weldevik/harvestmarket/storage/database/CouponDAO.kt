/*
 * Reads and writes coupons in coupon_list, searching them by text, tag, category and product code
 * and recording activation and clipping. Most list queries use the alias c and add
 * shoppingListItemIdQuery to find the shopping_list row holding each coupon. Search text is
 * wrapped as '%'||text||'%', so it matches anywhere in a column, while a null search text makes
 * the pattern NULL and no row matches.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.variables.WeldevikKeys
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.CATEGORY_NAME
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.COUPON_REQUIREMENTS
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.COUPON_TABLE
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.FIELD_CATEGORY_NAME
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.FIELD_TAG_NAME
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.NEWLINE
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.TAGNAME
import com.weldevik.harvestmarket.variables.JsonNames

@Dao
interface CouponDAO : JsonNames, WeldevikKeys {

    /**
     * A coupon whose primary key is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCoupons(coupons: ArrayList<CouponModel>)

    // Stores the coupon the server returned, replacing the stored copy
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(coupon: CouponModel)

    /**
     * Sorted by couponId from highest to lowest.
     */
    @Query("SELECT *, " + shoppingListItemIdQuery + " FROM coupon_list c order by couponId desc")
    fun getKeyCoupons(sortKey: String?): List<CouponModel>

    /**
     * A coupon matches when the text is found in dealName, digitalDescription, its category's name
     * or its aisle's name; e.g. "milk" becomes "%milk%", and since SQLite LIKE ignores ASCII case,
     * "Milk" matches too.
     */
    @Query(
        "SELECT  *, " + shoppingListItemIdQuery + " FROM coupon_list c WHERE dealName LIKE '%'||:searchQuery||'%' OR digitalDescription LIKE '%'||:searchQuery||'%' OR " +
                "( SELECT merchandiseCategoryName from category_list where c.merchandiseCategoryId= category_list.merchandiseCategoryId) LIKE '%'||:searchQuery||'%' OR " +
                "( SELECT aisleName from aisle_list where c.productCode= aisle_list.productCode) LIKE '%'||:searchQuery||'%' "
    )
    fun fetchAllCoupons(searchQuery: String?): List<CouponModel>

    /**
     * tagName goes to LIKE with no added wildcards, so it must match the whole tag, ignoring ASCII
     * case, unless the caller passes % itself.
     */
    @Query(
        "SELECT  *, " + shoppingListItemIdQuery + " FROM coupon_list c WHERE tagName LIKE :tagName AND ( c.dealName LIKE '%'||:searchQuery||'%' OR c.digitalDescription LIKE '%'||:searchQuery||'%' OR " +
                "( SELECT merchandiseCategoryName from category_list where c.merchandiseCategoryId= category_list.merchandiseCategoryId) LIKE '%'||:searchQuery||'%' OR " +
                "( SELECT aisleName from aisle_list where c.productCode= aisle_list.productCode) LIKE '%'||:searchQuery||'%' )"
    )
    fun fetchCouponByTagName(searchQuery: String?, tagName: String?): List<CouponModel>

    /**
     * The category filter must hold here, while the text may hit name, description or aisle; a
     * coupon with no category_list row yields NULL and is never returned.
     */
    @Query(
        "SELECT  *, " + shoppingListItemIdQuery + " FROM coupon_list c WHERE (dealName LIKE '%'||:searchQuery||'%' OR digitalDescription LIKE '%'||:searchQuery||'%' OR " +
                "( SELECT aisleName from aisle_list where c.productCode= aisle_list.productCode) LIKE '%'||:searchQuery||'%' )AND ( SELECT merchandiseCategoryName from category_list where c.merchandiseCategoryId= category_list.merchandiseCategoryId) LIKE :categoryName  "
    )
    fun fetchCouponByCategoryName(searchQuery: String?, categoryName: String?): List<CouponModel>

    /**
     * Returns null if the id is absent; unlike the searches, it reads the stored
     * shoppingListItemId column instead of looking it up in shopping_list.
     */
    @Query("SELECT  * FROM coupon_list c WHERE couponId = :couponId")
    fun fetchCoupon(couponId: Long): CouponModel?

    @Query("SELECT Count(couponId) as total_count FROM coupon_list")
    fun fetchAllCouponCount(): Int

    @Query("SELECT * FROM coupon_list c WHERE  tagName LIKE :tag ")
    fun fetchTagCoupons(tag: String?): List<CouponModel>

    //coupons for product view screens
    @Query("SELECT * FROM coupon_list c WHERE  productCode LIKE :productCode order by CASE isActivated WHEN 1 THEN 0 ELSE 1 END, isActivated")
    fun fetchCouponsForProductCode(productCode: String?): List<CouponModel>

    /**
     * LIKE without wildcards acts as equality on the id's text, e.g. 42 matches 42 but not 420.
     */
    @Query("UPDATE coupon_list SET shoppingListItemId = :shoppingListItemId WHERE couponId LIKE :couponId")
    fun updateShoppingListItemId(couponId: Long, shoppingListItemId: Long)

    /**
     * Distinct values of the column named by CATEGORY_NAME that contain the search text, returned
     * under the alias FIELD_CATEGORY_NAME.
     */
    @Query("SELECT DISTINCT( " + CATEGORY_NAME + " ) AS " + FIELD_CATEGORY_NAME + " FROM " + COUPON_TABLE + " WHERE " + CATEGORY_NAME + " LIKE '%'||:searchQuery||'%'")
    fun getCouponCategoryList(searchQuery: String?): List<String>

    @Query("SELECT DISTINCT( " + TAGNAME + " ) AS " + FIELD_TAG_NAME + " FROM " + COUPON_TABLE + " WHERE " + TAGNAME + " LIKE '%'||:searchQuery||'%'")
    fun getCouponTagList(searchQuery: String?): List<String>

    /**
     * Returns coupons whose digitalDescription matches the NEWLINE pattern and whose imageLink, or
     * comma-joined product codes from COUPON_REQUIREMENTS rows with the same couponId, contain
     * productCode.
     */
    @Query("SELECT * FROM " + COUPON_TABLE + " WHERE digitalDescription LIKE '" + NEWLINE + "' AND (imageLink LIKE '%'||:productCode||'%' OR ( SELECT GROUP_CONCAT(productCode) FROM " + COUPON_REQUIREMENTS + " WHERE couponId= " + COUPON_TABLE + ".couponId ) LIKE '%'||:productCode||'%')")
    fun fetchCouponsByCondition(productCode: String): List<CouponModel>

    /**
     * The timestamp comes from SQLite's local clock in "YYYY-MM-DD HH:MM:SS" form.
     */
    @Query("UPDATE coupon_list SET isActivated = 1,activatedTimestamp = datetime('now', 'localtime') WHERE couponId =:couponId")
    fun updateCoupon(couponId: Long, activatedTimeStamp: String?)

    @Query("UPDATE coupon_list SET isClipped = 1 ,clippedTimestamp = datetime('now', 'localtime')  WHERE couponId = :couponId")
    fun clipCoupon(couponId: Long, activatedTimeStamp: String?)

    // Marks the stored coupon as not clipped, as the server has it
    @Query("UPDATE coupon_list SET isActivated = 0, isClipped = 0 WHERE couponId = :couponId")
    fun matchUnClippedCoupon(couponId: Long)

    @Query("DELETE from coupon_list")
    fun clearCoupons()

    companion object {

        // Correlated subquery that needs the coupon_list alias c in the enclosing query; it gives
        // NULL when no shopping_list row holds the coupon.
        const val shoppingListItemIdQuery =
            "(SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId"

    }


}
