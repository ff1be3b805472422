/*
 * Stores flyer products in flyer_products, keyed by flyer and product, using the shared product
 * columns plus weeklyAdFlyerId, storePromotionId and tagName. Writes and reads both handle the
 * shared columns through ProductColumns first and these three after. The queries filter by flyer
 * and return products, counts, ten-row pages or distinct category and tag names.
 */
package com.weldevik.harvestmarket.storage.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.harvestmarket.models.FlyerProductModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlyerProductsDAO_Impl implements FlyerProductsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FlyerProductModel> __insertionAdapterOfFlyerProductModel;

  public FlyerProductsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlyerProductModel = new EntityInsertionAdapter<FlyerProductModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `flyer_products` (" + ProductColumns.NAMES + ",`weeklyAdFlyerId`,`storePromotionId`,`tagName`) VALUES (" + ProductColumns.VALUES + ",?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlyerProductModel value) {
        // ProductColumns.bind returns the next free index. The three extra values therefore land
        // on the three added ? marks, in the order weeklyAdFlyerId, storePromotionId, tagName.
        final int i = ProductColumns.bind(stmt, value);
        stmt.bindLong(i, value.getWeeklyAdFlyerId());
        stmt.bindLong(i + 1, value.getStorePromotionId());
        ProductColumns.text(stmt, i + 2, value.getTagName());
      }
    };
  }

  private static FlyerProductModel row(Cursor c) {
    final FlyerProductModel item = ProductColumns.read(c, new FlyerProductModel());
    item.setWeeklyAdFlyerId(ProductColumns.number(c, "weeklyAdFlyerId"));
    item.setStorePromotionId(ProductColumns.number(c, "storePromotionId"));
    item.setTagName(ProductColumns.text(c, "tagName"));
    return item;
  }

  @Override
  public void insertFlyerProducts(final ArrayList<FlyerProductModel> flyerProducts) {
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(() -> __insertionAdapterOfFlyerProductModel.insert(flyerProducts));
  }

  @Override
  public List<FlyerProductModel> getFlyerProductsByWeeklyId(final String categoryName, final long weeklyAdFlyerId, final String searchQuery) {
    // The arguments follow where each parameter first appears: weeklyAdFlyerId, categoryName, then
    // searchQuery. shoppingListItemId comes from a shopping_list row with the same store promotion
    // group, or NULL when there is none.
    return DaoQueries.list(__db, "SELECT *, ( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingFlyer_storePromotionGroupId= fp.shoppingFlyer_storePromotionGroupId ) as shoppingListItemId FROM flyer_products fp WHERE weeklyAdFlyerId LIKE :weeklyAdFlyerId AND (SELECT merchandiseCategoryName from category_list where fp.shoppingFlyer_merchandiseCategoryId= category_list.merchandiseCategoryId) LIKE :categoryName AND (shoppingFlyer_description LIKE '%'||:searchQuery||'%' OR (SELECT merchandiseCategoryName from category_list where fp.shoppingFlyer_merchandiseCategoryId= category_list.merchandiseCategoryId) LIKE '%'||:searchQuery||'%') ", FlyerProductsDAO_Impl::row, weeklyAdFlyerId, categoryName, searchQuery);
  }

  @Override
  public int checkProductsByWeeklyId(final long weeklyAdFlyerId) {
    // storePromotionId is NOT NULL, so this counts the flyer's rows, and gives 0 when there are
    // none.
    return (int) DaoQueries.number(__db, "SELECT COUNT(storePromotionId) FROM flyer_products fp WHERE weeklyAdFlyerId = :weeklyAdFlyerId", weeklyAdFlyerId);
  }

  @Override
  public void clearFlyerProducts() {
    DaoQueries.update(__db, "DELETE from flyer_products");
  }

  @Override
  public List<FlyerProductModel> getFlyerProducts(final long weeklyAdFlyerId, final int position) {
    // Pages of ten: position 20 skips twenty rows and returns at most the next ten.
    return DaoQueries.list(__db, "SELECT * FROM flyer_products WHERE weeklyAdFlyerId LIKE :weeklyAdFlyerId LIMIT 10 OFFSET :position ", FlyerProductsDAO_Impl::row, weeklyAdFlyerId, position);
  }

  @Override
  public List<String> getFlyerCategoryByWeeklyId(final long weeklyAdFlyerId, final String searchQuery) {
    // Sorted from A to Z. Rows without a category fail the LIKE and are left out.
    return DaoQueries.strings(__db, "SELECT DISTINCT( merchandiseCategoryName ) AS categoryName FROM flyer_products WHERE merchandiseCategoryName LIKE '%'||:searchQuery||'%'  AND weeklyAdFlyerId LIKE :weeklyAdFlyerId ORDER BY categoryName ASC", searchQuery, weeklyAdFlyerId);
  }

  @Override
  public List<String> getFlyerTagListByWeeklyId(final long weeklyAdFlyerId, final String searchQuery) {
    // Keeps rows whose category name contains searchQuery and returns their distinct tag names. A
    // NULL tag can appear once.
    return DaoQueries.strings(__db, "SELECT DISTINCT( tagName ) AS tag FROM flyer_products WHERE merchandiseCategoryName LIKE '%'||:searchQuery||'%' AND weeklyAdFlyerId LIKE :weeklyAdFlyerId", searchQuery, weeklyAdFlyerId);
  }
}
