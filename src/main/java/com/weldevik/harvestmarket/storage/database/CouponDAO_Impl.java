/*
 * Reads and writes coupon_list through DaoQueries. Inserts go through one INSERT OR REPLACE
 * adapter inside a transaction, and every query maps rows with readCoupon. Several queries add a
 * shoppingListItemId looked up in shopping_list. Searches match the text as a substring of the
 * deal name or the description, the category name from category_list or the aisle name from
 * aisle_list.
 */
package com.weldevik.harvestmarket.storage.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.harvestmarket.models.CouponModel;
import com.weldevik.harvestmarket.variables.WeldevikKeys;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CouponDAO_Impl implements CouponDAO {
  // A correlated subquery that needs the outer table aliased c. It yields the id of a
  // shopping_list row holding this coupon, or NULL when there is none. If several rows match,
  // SQLite takes the first one it returns.
  private static final String SHOPPING_LIST_ITEM_ID = "(SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CouponModel> __insertionAdapterOfCouponModel;

  public CouponDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCouponModel = new EntityInsertionAdapter<CouponModel>(__db) {
      @Override
      public String createQuery() {
        // The placeholders are derived from the same column list, so their count follows the
        // names.
        final String _names = ProductColumns.names(ProductColumns.COUPON);
        return "INSERT OR REPLACE INTO `coupon_list` (" + _names + ") VALUES (" + ProductColumns.values(_names) + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponModel value) {
        // Binding starts at index 1 and must follow the column order of the names above.
        ProductColumns.bindCoupon(stmt, 1, value);
      }
    };
  }

  private static CouponModel row(Cursor c) {
    return ProductColumns.readCoupon(c, "");
  }

  private List<CouponModel> list(String sql, Object... args) {
    return DaoQueries.list(__db, sql, CouponDAO_Impl::row, args);
  }

  @Override
  public void insertCoupons(final ArrayList<CouponModel> coupons) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so on failure no coupon is written. A coupon whose
    // couponId already exists replaces the old row.
    __db.runInTransaction(() -> __insertionAdapterOfCouponModel.insert(coupons));
  }

  @Override
  public void upsert(final CouponModel coupon) {
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(() -> __insertionAdapterOfCouponModel.insert(coupon));
  }

  @Override
  public List<CouponModel> getKeyCoupons(final String sortKey) {
    // Highest id first: couponIds 9, 3 and 12 come back as 12, 9, 3.
    return list("SELECT *, " + SHOPPING_LIST_ITEM_ID + " FROM coupon_list c order by couponId desc");
  }

  @Override
  public List<CouponModel> fetchAllCoupons(final String searchQuery) {
    // The four :searchQuery marks are one parameter, bound by the single argument. An empty query
    // matches any row where one searched field is non-null. A null query makes every pattern NULL,
    // so no row matches.
    return list("SELECT  *, " + SHOPPING_LIST_ITEM_ID + " FROM coupon_list c WHERE dealName LIKE '%'||:searchQuery||'%' OR digitalDescription LIKE '%'||:searchQuery||'%' OR ( SELECT merchandiseCategoryName from category_list where c.merchandiseCategoryId= category_list.merchandiseCategoryId) LIKE '%'||:searchQuery||'%' OR ( SELECT aisleName from aisle_list where c.productCode= aisle_list.productCode) LIKE '%'||:searchQuery||'%' ", searchQuery);
  }

  @Override
  public List<CouponModel> fetchCouponByTagName(final String searchQuery, final String tagName) {
    // The arguments go tagName, then searchQuery, because :tagName appears first in the SQL and
    // parameters are numbered where they first occur.
    return list("SELECT  *, " + SHOPPING_LIST_ITEM_ID + " FROM coupon_list c WHERE tagName LIKE :tagName AND ( c.dealName LIKE '%'||:searchQuery||'%' OR c.digitalDescription LIKE '%'||:searchQuery||'%' OR ( SELECT merchandiseCategoryName from category_list where c.merchandiseCategoryId= category_list.merchandiseCategoryId) LIKE '%'||:searchQuery||'%' OR ( SELECT aisleName from aisle_list where c.productCode= aisle_list.productCode) LIKE '%'||:searchQuery||'%' )", tagName, searchQuery);
  }

  @Override
  public List<CouponModel> fetchCouponByCategoryName(final String searchQuery, final String categoryName) {
    // Here searchQuery comes first in the SQL and so first among the arguments. categoryName must
    // match the whole category name, ignoring ASCII case, unless the caller adds wildcards.
    return list("SELECT  *, " + SHOPPING_LIST_ITEM_ID + " FROM coupon_list c WHERE (dealName LIKE '%'||:searchQuery||'%' OR digitalDescription LIKE '%'||:searchQuery||'%' OR ( SELECT aisleName from aisle_list where c.productCode= aisle_list.productCode) LIKE '%'||:searchQuery||'%' )AND ( SELECT merchandiseCategoryName from category_list where c.merchandiseCategoryId= category_list.merchandiseCategoryId) LIKE :categoryName  ", searchQuery, categoryName);
  }

  @Override
  public CouponModel fetchCoupon(final long couponId) {
    // Null when no coupon has this id.
    return DaoQueries.first(__db, "SELECT  * FROM coupon_list c WHERE couponId = :couponId", CouponDAO_Impl::row, couponId);
  }

  @Override
  public int fetchAllCouponCount() {
    // COUNT always yields one row, so an empty table gives 0.
    return (int) DaoQueries.number(__db, "SELECT Count(couponId) as total_count FROM coupon_list");
  }

  @Override
  public List<CouponModel> fetchTagCoupons(final String tag) {
    return list("SELECT * FROM coupon_list c WHERE  tagName LIKE :tag ", tag);
  }

  @Override
  public List<CouponModel> fetchCouponsForProductCode(final String productCode) {
    // The CASE maps isActivated 1 to 0 and anything else to 1. Rows with isActivated 0, 1, 0
    // therefore sort as 1, 0, 0.
    return list("SELECT * FROM coupon_list c WHERE  productCode LIKE :productCode order by CASE isActivated WHEN 1 THEN 0 ELSE 1 END, isActivated", productCode);
  }

  @Override
  public void updateShoppingListItemId(final long couponId, final long shoppingListItemId) {
    DaoQueries.update(__db, "UPDATE coupon_list SET shoppingListItemId = :shoppingListItemId WHERE couponId LIKE :couponId", shoppingListItemId, couponId);
  }

  @Override
  public List<String> getCouponCategoryList(final String searchQuery) {
    // Rows with no category fail the LIKE, so the list holds no null.
    return DaoQueries.strings(__db, "SELECT DISTINCT( merchandiseCategoryName ) AS categoryName FROM coupon_list WHERE merchandiseCategoryName LIKE '%'||:searchQuery||'%'", searchQuery);
  }

  @Override
  public List<String> getCouponTagList(final String searchQuery) {
    return DaoQueries.strings(__db, "SELECT DISTINCT( tagName ) AS tag FROM coupon_list WHERE tagName LIKE '%'||:searchQuery||'%'", searchQuery);
  }

  @Override
  public List<CouponModel> fetchCouponsByCondition(final String productCode) {
    // The description must match WeldevikKeys.NEWLINE as a LIKE pattern. The product code may then
    // appear in imageLink. It may also appear among this coupon's productCode values in the
    // WeldevikKeys.COUPON_REQUIREMENTS table, which GROUP_CONCAT joins into one string before the
    // substring test.
    return list("SELECT * FROM coupon_list WHERE digitalDescription LIKE '" + WeldevikKeys.NEWLINE + "' AND (imageLink LIKE '%'||:productCode||'%' OR ( SELECT GROUP_CONCAT(productCode) FROM " + WeldevikKeys.COUPON_REQUIREMENTS + " WHERE couponId= coupon_list.couponId ) LIKE '%'||:productCode||'%')", productCode);
  }

  @Override
  public void updateCoupon(final long couponId, final String activatedTimeStamp) {
    // The timestamp is SQLite's local time at the moment the statement runs.
    DaoQueries.update(__db, "UPDATE coupon_list SET isActivated = 1,activatedTimestamp = datetime('now', 'localtime') WHERE couponId =:couponId", couponId);
  }

  @Override
  public void clipCoupon(final long couponId, final String activatedTimeStamp) {
    DaoQueries.update(__db, "UPDATE coupon_list SET isClipped = 1 ,clippedTimestamp = datetime('now', 'localtime')  WHERE couponId = :couponId", couponId);
  }

  @Override
  public void matchUnClippedCoupon(final long couponId) {
    // Resets both flags but leaves activatedTimestamp and clippedTimestamp unchanged.
    DaoQueries.update(__db, "UPDATE coupon_list SET isActivated = 0, isClipped = 0 WHERE couponId = :couponId", couponId);
  }

  @Override
  public void clearCoupons() {
    DaoQueries.update(__db, "DELETE from coupon_list");
  }
}
