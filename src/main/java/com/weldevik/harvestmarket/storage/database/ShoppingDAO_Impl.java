/*
 * Reads and writes shopping_list rows, each holding a ProductModel's shared columns plus sourceId
 * and offlineShoppingListItem. Whole-item inserts, updates and deletes go through Room adapters,
 * and the INSERT and UPDATE both use bindShoppingItem, so they bind the same 103 columns in the
 * same order. Everything else is SQL run through DaoQueries, with row() turning each result row
 * into a ShoppingItem. The softDelete methods only set is_delete to 1, which the list, count and
 * getShoppingItemBy queries filter out, while the delete and clear methods remove rows outright.
 */
package com.weldevik.harvestmarket.storage.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.harvestmarket.models.ShoppingItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingDAO_Impl implements ShoppingDAO {
  // Three correlated subqueries are named like stored columns: the category code from
  // category_list, the watchListItemId from favorite_list, and couponCount. couponCount counts
  // coupon_list rows whose arrayOfProductCodes holds productCode as a whole token. Each GLOB needs
  // a non-alphanumeric character or the edge of the text on each side of the code. For code 123,
  // "123,456" matches the second pattern, but "1234" matches none because 4 is alphanumeric. GLOB
  // is case-sensitive.
  private static final String BASE = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE ( c.arrayOfProductCodes = s.productCode OR c.arrayOfProductCodes GLOB s.productCode || '[^0-9A-Za-z]*' OR c.arrayOfProductCodes GLOB '*[^0-9A-Za-z]' || s.productCode OR c.arrayOfProductCodes GLOB '*[^0-9A-Za-z]' || s.productCode || '[^0-9A-Za-z]*' )) AS couponCount FROM shopping_list s WHERE (listId=:listId AND is_delete != 1 )";

  // The shared columns then the entity's own two, 103 names. Both the INSERT and the UPDATE build
  // their SQL from this string, and bindShoppingItem binds in this order.
  private static final String COLUMNS = ProductColumns.NAMES + ",`sourceId`,`offlineShoppingListItem`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppingItem> __insertionAdapterOfShoppingItem;

  private final EntityDeletionOrUpdateAdapter<ShoppingItem> __deletionAdapterOfShoppingItem;

  private final EntityDeletionOrUpdateAdapter<ShoppingItem> __updateAdapterOfShoppingItem;

  public ShoppingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingItem = new EntityInsertionAdapter<ShoppingItem>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that conflicts with a stored one on a unique or primary key
        // and leaves the stored row unchanged, so re-inserting an item is not an error.
        return "INSERT OR IGNORE INTO `shopping_list` (" + COLUMNS + ") VALUES (" + ProductColumns.values(COLUMNS) + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingItem value) {
        bindShoppingItem(stmt, value);
      }
    };
    this.__deletionAdapterOfShoppingItem = new EntityDeletionOrUpdateAdapter<ShoppingItem>(__db) {
      @Override
      public String createQuery() {
        // Deletes by shoppingListItemId alone; the item's other fields play no part.
        return "DELETE FROM `shopping_list` WHERE `shoppingListItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingItem value) {
        stmt.bindLong(1, value.shoppingListItemId);
      }
    };
    this.__updateAdapterOfShoppingItem = new EntityDeletionOrUpdateAdapter<ShoppingItem>(__db) {
      @Override
      public String createQuery() {
        // Turning each comma into " = ?," and adding " = ?" yields `productId` =
        // ?,...,`offlineShoppingListItem` = ?, which is 103 placeholders, and the WHERE
        // placeholder is the 104th. OR ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `shopping_list` SET " + COLUMNS.replace(",", " = ?,") + " = ? WHERE `shoppingListItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingItem value) {
        // bindShoppingItem fills 1 to 103 and returns 104, the WHERE placeholder. The key is also
        // written back into its own column, so it stays the same.
        stmt.bindLong(bindShoppingItem(stmt, value), value.shoppingListItemId);
      }
    };
  }

  /** Binds every column in the INSERT order; returns the next index. */
  private static int bindShoppingItem(SupportSQLiteStatement stmt, ShoppingItem value) {
    // i is 102 after the 101 shared columns, so sourceId takes 102 and offlineShoppingListItem
    // takes 103.
    final int i = ProductColumns.bind(stmt, value);
    stmt.bindLong(i, value.getSourceId());
    ProductColumns.flag(stmt, i + 1, value.getOfflineShoppingListItem());
    return i + 2;
  }

  private static ShoppingItem row(Cursor c) {
    final ShoppingItem item = ProductColumns.read(c, new ShoppingItem());
    // Every query read through row() must return sourceId and offlineShoppingListItem as well as
    // the shared columns, or the by-name lookup throws.
    item.setSourceId(ProductColumns.integer(c, "sourceId"));
    item.setOfflineShoppingListItem(ProductColumns.flag(c, "offlineShoppingListItem"));
    return item;
  }

  private List<ShoppingItem> list(String sql, Object... args) {
    return DaoQueries.list(__db, sql, ShoppingDAO_Impl::row, args);
  }

  private ShoppingItem first(String sql, Object... args) {
    return DaoQueries.first(__db, sql, ShoppingDAO_Impl::row, args);
  }

  @Override
  public void insertShoppingList(final ArrayList<ShoppingItem> shoppingList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is one transaction, so a row that throws rolls back the rows inserted before
    // it. Rows skipped by OR IGNORE are not failures.
    __db.runInTransaction(() -> __insertionAdapterOfShoppingItem.insert(shoppingList));
  }

  @Override
  public void insertShoppingItem(final ShoppingItem shoppingList) {
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(() -> __insertionAdapterOfShoppingItem.insert(shoppingList));
  }

  @Override
  public void deleteShoppingItem(final ShoppingItem shoppingItem) {
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(() -> __deletionAdapterOfShoppingItem.handle(shoppingItem));
  }

  @Override
  public void updateShoppingItem(final ShoppingItem shoppingItem) {
    __db.assertNotSuspendingTransaction();
    // Rewrites every column of the row with the item's shoppingListItemId; if no stored row has
    // that id, nothing changes.
    __db.runInTransaction(() -> __updateAdapterOfShoppingItem.handle(shoppingItem));
  }

  @Override
  public void clearShoppingList() {
    DaoQueries.update(__db, "DELETE FROM shopping_list");
  }

  @Override
  public void clearShoppingListOffline(final long listId) {
    // Removes only the list's sourceId 2 rows, soft-deleted ones included. clearCompletedList
    // keeps exactly those rows, so the two never delete the same row.
    DaoQueries.update(__db, "DELETE FROM shopping_list where listId=:listId AND sourceId=2 ", listId);
  }

  @Override
  public void clearCompletedList(final long listId) {
    // is_completed holds 1 or 0 from flag(). The quoted '1' is converted by the column's INTEGER
    // affinity before the comparison, so it matches a stored 1.
    DaoQueries.update(__db, "DELETE FROM shopping_list where listId=:listId AND is_completed='1' AND sourceId!=2", listId);
  }

  @Override
  public void softDeleteShoppingProduct(final String productCode) {
    // Marks matching rows in every list. They stay in the table, hidden from the filtered queries,
    // until a DELETE removes them.
    DaoQueries.update(__db, "UPDATE shopping_list SET is_delete='1' WHERE productCode=:productCode", productCode);
  }

  @Override
  public void softDeleteShoppingItem(final long shoppingListItemId) {
    DaoQueries.update(__db, "UPDATE shopping_list SET is_delete='1' WHERE shoppingListItemId=:shoppingListItemId", shoppingListItemId);
  }

  @Override
  public void softDeleteShoppingCoupon(final long couponId) {
    // Coupon and flyer items are found through their embedded id columns. Rows without that object
    // hold NULL there and never match.
    DaoQueries.update(__db, "UPDATE shopping_list SET is_delete='1' WHERE shoppingCoupon_couponId=:couponId", couponId);
  }

  @Override
  public void softDeleteShoppingPromotion(final long storePromotionGroupId) {
    DaoQueries.update(__db, "UPDATE shopping_list SET is_delete='1' WHERE shoppingFlyer_storePromotionGroupId=:storePromotionGroupId", storePromotionGroupId);
  }

  @Override
  public void deleteShoppingProduct(final String productCode) {
    DaoQueries.update(__db, "DELETE FROM shopping_list where productCode=:productCode", productCode);
  }

  @Override
  public void deleteShoppingPromotion(final long storePromotionGroupId) {
    DaoQueries.update(__db, "DELETE FROM shopping_list where shoppingFlyer_storePromotionGroupId=:storePromotionGroupId", storePromotionGroupId);
  }

  @Override
  public void deleteShoppingCoupon(final long couponId) {
    DaoQueries.update(__db, "DELETE FROM shopping_list where shoppingCoupon_couponId=:couponId", couponId);
  }

  @Override
  public void deleteShoppingByName(final String name) {
    DaoQueries.update(__db, "DELETE FROM shopping_list where name=:name", name);
  }

  @Override
  public void softDeleteShoppingByName(final String name) {
    DaoQueries.update(__db, "UPDATE shopping_list SET is_delete='1' where name=:name", name);
  }

  @Override
  public ShoppingItem getShoppingItemByProduct(final long listId, final String productCode) {
    // Product lookups see only sourceId 1 rows, so a row from another source with the same
    // productCode is not returned.
    return first("SELECT * FROM shopping_list WHERE productCode=:productCode AND listId=:listId AND sourceId=1 AND is_delete != 1", productCode, listId);
  }

  @Override
  public ShoppingItem getShoppingItemByCoupon(final long listId, final long couponId) {
    return first("SELECT * FROM shopping_list WHERE shoppingCoupon_couponId=:couponId AND listId=:listId AND is_delete != 1", couponId, listId);
  }

  @Override
  public ShoppingItem getShoppingItemByStorePromotionGroup(final long listId, final String name, final long storePromotionGroupId) {
    return first("SELECT * FROM shopping_list WHERE shoppingFlyer_storePromotionGroupId=:storePromotionGroupId AND listId=:listId AND name=:name AND is_delete != 1", storePromotionGroupId, listId, name);
  }

  @Override
  public ShoppingItem getShoppingItemByName(final long listId, final String searchText) {
    // Several live rows can share a name, and the ordering picks the one with the highest
    // shoppingListItemId.
    return first("SELECT * FROM shopping_list WHERE name=:searchText AND listId = :listId AND sourceId=4 AND is_delete != 1 ORDER BY shoppingListItemId DESC LIMIT 1", searchText, listId);
  }

  @Override
  public int updateShoppingByProductId(final long productId, final int quantity) {
    // Adds to the stored quantity rather than replacing it: a row holding 2 becomes 5 when
    // quantity is 3.
    return DaoQueries.update(__db, "UPDATE shopping_list SET quantity=quantity+:quantity WHERE productCode=:productId AND listId=listId AND sourceId=1 AND is_delete != 1", quantity, productId);
  }

  @Override
  public int updateShoppingListItemIdByFreeText(final String freeText, final long shoppingListItemId) {
    // Writes the given shoppingListItemId onto every free-text row with that name and no
    // productCode, so several matches all get the same id.
    return DaoQueries.update(__db, "UPDATE shopping_list SET shoppingListItemId=:shoppingListItemId WHERE name=:freeText AND productCode IS NULL AND sourceId = '4' AND listId = listId", shoppingListItemId, freeText);
  }

  @Override
  public int updateShoppingListItemIdByFlyer(final long storePromotionGroupId, final long shoppingListItemId) {
    return DaoQueries.update(__db, "UPDATE shopping_list SET shoppingListItemId=:shoppingListItemId WHERE shoppingFlyer_storePromotionGroupId=:storePromotionGroupId AND sourceId = '3' AND listId = listId", shoppingListItemId, storePromotionGroupId);
  }

  @Override
  public int updateShoppingListItemIdByProduct(final String productCode, final long shoppingListItemId) {
    return DaoQueries.update(__db, "UPDATE shopping_list SET shoppingListItemId=:shoppingListItemId WHERE productCode=:productCode AND sourceId = '1' AND listId = listId", shoppingListItemId, productCode);
  }

  @Override
  public int updateShoppingListItemIdByCoupon(final long couponId, final long shoppingListItemId) {
    return DaoQueries.update(__db, "UPDATE shopping_list SET shoppingListItemId=:shoppingListItemId WHERE shoppingCoupon_couponId=:couponId AND sourceId = '2' AND listId = listId", shoppingListItemId, couponId);
  }

  @Override
  public int updateShoppingListItemId(final String whereClause, final long shoppingListItemId) {
    return DaoQueries.update(__db, "UPDATE shopping_list SET shoppingListItemId=:shoppingListItemId WHERE name=:whereClause AND listId = listId", shoppingListItemId, whereClause);
  }

  @Override
  public int updateCheckedByCustomerId(final String whereClause, final long checkedByCustomerId) {
    // Rewrites only rows already checked by a different customer. Unchecked rows keep NULL, and
    // rows already carrying this id are skipped. whereClause is compared with listId.
    return DaoQueries.update(__db, "UPDATE shopping_list SET checkedByCustomerId=:checkedByCustomerId WHERE checkedByCustomerId is NOT NULL AND checkedByCustomerId !=:checkedByCustomerId AND listId=:whereClause", checkedByCustomerId, whereClause);
  }

  @Override
  public int getCompletedListCount(final long listId) {
    return (int) DaoQueries.number(__db, "SELECT count(is_completed) FROM shopping_list WHERE listId=:listId AND is_completed = '1' AND is_delete != 1 ", listId);
  }

  @Override
  public int getCompletedCouponsCount(final long listId) {
    // The inner join counts only completed rows whose coupon is still in coupon_list and whose
    // checkedByCustomerId is 1.
    return (int) DaoQueries.number(__db, "SELECT count(s.is_completed) FROM shopping_list as s JOIN coupon_list as c ON c.couponId = s.shoppingCoupon_couponId WHERE s.checkedByCustomerId=1 AND listId=:listId AND s.is_completed ='1' AND s.is_delete != 1", listId);
  }

  @Override
  public List<ShoppingItem> getShoppingList(final long listId) {
    // Coupon rows come first: SQLite sorts NULL lowest, so DESC puts rows with no
    // shoppingCoupon_couponId last. Ties are then ordered by aisleName and name, ignoring case.
    return list(BASE + " ORDER BY shoppingCoupon_couponId DESC, aisleName COLLATE NOCASE ASC, name COLLATE NOCASE ASC ", listId);
  }

  @Override
  public List<ShoppingItem> getAllShoppingProductsOnly(final long listId) {
    return list("SELECT s.* FROM shopping_list s WHERE (listId=:listId AND is_delete != 1 ) AND shoppingCoupon_couponId is NULL ORDER BY shoppingCoupon_couponId DESC, aisleName COLLATE NOCASE ASC ", listId);
  }

  @Override
  public List<ShoppingItem> getActiveShoppingList(final long listId, final String sortKey) {
    // sortKey is compared with is_completed, so "0" selects unfinished rows and "1" completed
    // ones, the text being converted by the column's INTEGER affinity.
    return list(BASE + " AND is_completed=:sortKey ORDER BY shoppingCoupon_couponId DESC, aisleName COLLATE NOCASE ASC, name COLLATE NOCASE ASC ", listId, sortKey);
  }

  @Override
  public int getActiveShoppingCount(final long listId, final String sortKey) {
    return (int) DaoQueries.number(__db, "SELECT count(*) FROM shopping_list WHERE listId=:listId AND is_completed =:sortKey AND is_delete != 1", listId, sortKey);
  }

  @Override
  public List<ShoppingItem> getActiveShoppingProducts(final long listId, final String sortKey) {
    return list(BASE + " AND shoppingCoupon_couponId is NULL AND is_completed=:sortKey  ORDER BY aisleName COLLATE NOCASE ASC, name COLLATE NOCASE ASC", listId, sortKey);
  }

  @Override
  public List<ShoppingItem> getCompletedList(final long listId, final String sortKey) {
    return list(BASE + " AND is_completed=:sortKey ORDER BY aisleName COLLATE NOCASE ASC, name COLLATE NOCASE ASC", listId, sortKey);
  }

  @Override
  public List<ShoppingItem> getCompletedCouponsList(final long listId, final String sortKey) {
    return list(BASE + " AND is_completed=:sortKey AND shoppingCoupon_couponId is NOT NULL ORDER BY name COLLATE NOCASE ASC", listId, sortKey);
  }

  @Override
  public List<ShoppingItem> getClipCoupons(final long listId, final String sortKey) {
    return list(BASE + " AND is_completed=:sortKey AND shoppingCoupon_couponId is NOT NULL ORDER BY aisleName COLLATE NOCASE ASC", listId, sortKey);
  }

  @Override
  public List<ShoppingItem> getAllShoppingItems(final long listId) {
    return list("SELECT * FROM shopping_list WHERE listId=:listId AND is_delete != 1 ", listId);
  }

  @Override
  public List<ShoppingItem> getOfflineShoppingItems(final long listId) {
    // These are the list's sourceId 2 rows, the same set clearShoppingListOffline deletes, minus
    // the soft-deleted ones.
    return list("SELECT * FROM shopping_list WHERE sourceId = '2' AND listId = :listId AND is_delete != 1 ", listId);
  }

  @Override
  public long getShoppingListIDByFreeText(final String freeText) {
    return DaoQueries.number(__db, "SELECT shoppingListItemId FROM shopping_list WHERE name=:freeText AND listId = listId AND sourceId = '4' AND productCode IS NULL ORDER BY shoppingListItemId DESC LIMIT 1", freeText);
  }

  @Override
  public long getShoppingListIDByProduct(final long productId) {
    return DaoQueries.number(__db, "SELECT shoppingListItemId FROM shopping_list WHERE productCode=:productId AND listId = listId AND sourceId = '1' LIMIT 1", productId);
  }

  @Override
  public void completeAllShoppingListOffline(final long listId, final long customerId) {
    // Marks each unfinished sourceId 2 row of the list as completed and stamps customerId into
    // checkedByCustomerId; rows that were already completed keep their checker.
    DaoQueries.update(__db, "UPDATE shopping_list SET is_completed = '1', checkedByCustomerId = :customerId WHERE is_completed = '0' AND listId = :listId AND sourceId = '2'", customerId, listId);
  }
}
