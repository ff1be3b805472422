/*
 * Stores favourites in favorite_list, keyed by productCode, and reads them back through
 * DaoQueries. Each favourite is shown with its shopping-list id and quantity. Lookups tie a
 * favourite to a coupon through coupon_list or to a stored watch-list id.
 */
package com.weldevik.harvestmarket.storage.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.harvestmarket.models.FavouritesModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDAO_Impl implements FavouriteDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavouritesModel> __insertionAdapterOfFavouritesModel;

  public FavouriteDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouritesModel = new EntityInsertionAdapter<FavouritesModel>(__db) {
      @Override
      public String createQuery() {
        // favorite_list has no columns of its own, so the shared names and placeholders are used
        // unchanged.
        return "INSERT OR REPLACE INTO `favorite_list` (" + ProductColumns.NAMES + ") VALUES (" + ProductColumns.VALUES + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouritesModel value) {
        ProductColumns.bind(stmt, value);
      }
    };
  }

  private static FavouritesModel row(Cursor c) {
    return ProductColumns.read(c, new FavouritesModel());
  }

  @Override
  public void insertFavouritesList(final ArrayList<FavouritesModel> favouritesItems) {
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(() -> __insertionAdapterOfFavouritesModel.insert(favouritesItems));
  }

  @Override
  public void insertFavouriteItem(final FavouritesModel favouritesItems) {
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(() -> __insertionAdapterOfFavouritesModel.insert(favouritesItems));
  }

  @Override
  public void deleteFavouriteItem(final String productCode) {
    DaoQueries.update(__db, "DELETE from favorite_list where productCode = :productCode", productCode);
  }

  @Override
  public List<FavouritesModel> getAllFavouriteItems() {
    // Each favourite carries the id and quantity of the shopping_list row with the same
    // productCode, or NULL for both when it has none. Names sort from Z to A.
    return DaoQueries.list(__db, "SELECT  *, ( SELECT sl.shoppingListItemId FROM shopping_list sl WHERE fl.productCode = sl.productCode) as shoppingListItemId, ( SELECT sl.quantity FROM shopping_list sl WHERE fl.productCode = sl.productCode) as quantity FROM favorite_list fl ORDER BY name DESC", FavouriteDAO_Impl::row);
  }

  @Override
  public long searchWatchListProduct(final String productCode) {
    // A coupon matches when its productCode equals the favourite's or when the code is a value in
    // its relatedCoupons JSON array. number() turns both a missing favourite and no matching
    // coupon into 0.
    return DaoQueries.number(__db, "SELECT  ( SELECT couponId FROM coupon_list Ctl WHERE CTL.productCode = fl.productCode OR CTL.couponId  IN( SELECT couponId FROM coupon_list kt, json_each(kt.relatedCoupons) as json_tb WHERE json_tb.value = fl.productCode) LIMIT 1 ) as watchListItemId FROM favorite_list fl WHERE fl.productCode=:productCode", productCode);
  }

  @Override
  public Long searchWatchListItem(final String productCode) {
    // Null both when there is no favourite and when its watchListItemId is NULL.
    return DaoQueries.first(__db, "SELECT watchListItemId from favorite_list WHERE productCode = :productCode", c -> c.isNull(0) ? null : c.getLong(0), productCode);
  }

  @Override
  public void clearFavouriteList() {
    DaoQueries.update(__db, "DELETE from favorite_list");
  }

  @Override
  public void updateFavourite(final long watchListItemId, final String productCode) {
    // The id is set only while it is still NULL, so a second call keeps the first id.
    DaoQueries.update(__db, "UPDATE favorite_list SET watchListItemId = :watchListItemId WHERE productCode LIKE :productCode AND watchListItemId IS NULL", watchListItemId, productCode);
  }
}
