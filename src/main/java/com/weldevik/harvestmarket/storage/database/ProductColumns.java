/*
 * Builds the column list that the product tables share, and moves ProductModel values between
 * those columns and SQLite statements and cursors. Column names are derived from the definition
 * strings once, when the class loads: names() and values() make the INSERT lists and placeholders,
 * and the *_COLUMNS arrays drive the all-NULL checks. bind() writes fields by position, so its
 * order must match NAMES exactly. read() looks each column up by name, so a query may return them
 * in any order. An embedded coupon, flyer or free text is written as all NULLs when it is absent,
 * and read back as null when every one of its columns is NULL.
 */
package com.weldevik.harvestmarket.storage.database;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.harvestmarket.models.CouponModel;
import com.weldevik.harvestmarket.models.FreeTextItem;
import com.weldevik.harvestmarket.models.ProductModel;
import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel;

/**
 * The columns the six product tables share (shopping_list, flyer_products, store_promotion,
 * fuel_products, favorite_list, generic_products): ProductModel's own fields, then its coupon,
 * flyer and free text embedded under their prefixes. The _Impl classes bind and read them here and
 * add their entity's own columns after these. Columns are read by name, so a query that adds a
 * column of the same name after s.* (a computed shoppingListItemId, say) is read instead of the
 * stored one.
 */
final class ProductColumns {
  /**
   * These 52 columns are the product's own fields and come first in NAMES, so bind() writes them
   * at indexes 1 to 52 in exactly this order.
   */
  static final String PRODUCT = "`productId` INTEGER NOT NULL, `productCode` TEXT, `productUpc` TEXT, `name` TEXT, `title` TEXT, `isTitle` INTEGER NOT NULL, `titleOn` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `defaultQuantity` INTEGER NOT NULL, `minQuantity` INTEGER NOT NULL, `priceInfoQuantity` INTEGER NOT NULL, `minQuantityPrice` TEXT, `quantityPrice` TEXT, `minQuantitySavings` TEXT, `quantitySavings` TEXT, `price` TEXT, `priceLabel` TEXT, `oldPriceLabel` TEXT, `name2Label` TEXT, `loyaltyReward` TEXT, `measureUnit` TEXT, `quantityValue` TEXT, `mediaPath` TEXT, `detailTextMediaPath` TEXT, `mapPath` TEXT, `descriptions` TEXT, `storePromotionRules` TEXT, `productDetailShareableLink` TEXT, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `modifiedDate` TEXT, `modifiedTimestamp` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryCode` TEXT, `merchandiseCategoryName` TEXT, `merchandiseSubCategoryCode` TEXT, `aisle` TEXT, `aisleName` TEXT, `aisleSortKey` TEXT, `aisleId` INTEGER NOT NULL, `categorySortKey` TEXT, `shoppingListItemId` INTEGER NOT NULL, `targetShoppingListItemId` INTEGER NOT NULL, `watchListItemId` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `checkedByCustomerId` INTEGER, `is_delete` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `similarItemsVisible` INTEGER NOT NULL, `couponCount` INTEGER NOT NULL, `tags` TEXT";

  // coupon_list's columns
  static final String COUPON = "`couponId` INTEGER NOT NULL, `campaignImpressionId` INTEGER NOT NULL, `dealName` TEXT, `digitalDescription` TEXT, `title` TEXT, `name` TEXT, `description` TEXT, `rules` TEXT, `mediaPath` TEXT, `detailMediaPath` TEXT, `imageLink` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryName` TEXT, `categorySortKey` TEXT, `productCode` TEXT, `tagName` TEXT, `expirationTimestamp` TEXT, `isActivated` INTEGER NOT NULL, `activatedTimestamp` TEXT, `isClipped` INTEGER NOT NULL, `clippedTimestamp` TEXT, `isClippable` INTEGER NOT NULL, `shoppingListItemId` INTEGER NOT NULL, `relatedCoupons` TEXT, `arrayOfProductCodes` TEXT, `tags` TEXT";

  // flyer's columns, in FlyerDAO_Impl's order, then merchandiseCategoryId, which only the
  // embedded copy fills
  static final String FLYER = "`storePromotionGroupId` INTEGER NOT NULL, `hasStorePromotions` INTEGER NOT NULL, `description` TEXT, `rules` TEXT, `startDate` TEXT, `endDate` TEXT, `pageList` TEXT, `adFlyerPageNumber` INTEGER NOT NULL, `adFlyerPosition` INTEGER NOT NULL, `adFlyerTypeName` TEXT, `adFlyerTypeId` INTEGER NOT NULL, `weeklyAdFlyerId` INTEGER NOT NULL, `weeklyAdFlyerCode` TEXT, `name` TEXT, `mediaPath` TEXT, `adFlyerShareableLink` TEXT, `merchandiseCategoryId` INTEGER";

  /**
   * Six columns. freeTextPrice is REAL, the only column bound and read as a double.
   */
  private static final String FREE_TEXT = "`freeText` TEXT, `freeTextAisle` TEXT, `freeTextAisleId` INTEGER NOT NULL, `freeTextMerchandiseCategoryId` INTEGER NOT NULL, `freeTextMerchandiseCategoryName` TEXT, `freeTextPrice` REAL";

  /** A product table's column definitions, before its entity's own. */
  static final String DEFINITIONS = PRODUCT + ", " + embedded("shoppingCoupon_", COUPON) + ", "
      + embedded("shoppingFlyer_", FLYER) + ", " + embedded("shoppingFreeText_", FREE_TEXT);

  /** The same columns as INSERT lists them, and their placeholders. */
  static final String NAMES = names(DEFINITIONS);
  /**
   * One ? for each of the 101 shared names: 52 product, 26 coupon, 17 flyer and 6 free text. The
   * fuel and generic inserts append one more ? for each of their own columns.
   */
  static final String VALUES = values(NAMES);

  /**
   * names() gives `couponId`,`campaignImpressionId`,... and dropping the backticks and splitting
   * on commas leaves the bare names. The array's length, 26, is how many NULLs bindCoupon writes
   * for a missing coupon, and the array lists the columns readCoupon checks.
   */
  private static final String[] COUPON_COLUMNS = names(COUPON).replace("`", "").split(",");
  /**
   * The flyer's 17 bare names, looked up with the shoppingFlyer_ prefix in front.
   */
  private static final String[] FLYER_COLUMNS = names(FLYER).replace("`", "").split(",");
  /**
   * The free text's 6 bare names, used the same way.
   */
  private static final String[] FREE_TEXT_COLUMNS = names(FREE_TEXT).replace("`", "").split(",");

  /**
   * The four BigDecimal price and savings fields are stored as TEXT through this converter, so
   * bind and read must both pass the same fields through it.
   */
  private static final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();
  private static final TagArrayConverter __tagArrayConverter = new TagArrayConverter();
  private static final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  private ProductColumns() {
  }

  /** An embedded object's columns carry its prefix and take NULL, for a null object. */
  private static String embedded(String prefix, String definitions) {
    // For example, embedded("shoppingFreeText_", "`freeText` TEXT, `freeTextAisleId` INTEGER NOT
    // NULL") gives "`shoppingFreeText_freeText` TEXT, `shoppingFreeText_freeTextAisleId` INTEGER".
    return definitions.replaceAll("`(\\w+)`", "`" + prefix + "$1`").replace(" NOT NULL", "");
  }

  static String names(String definitions) {
    // Removes a backtick's trailing type and constraints, then the space after each comma.
    // "`productId` INTEGER NOT NULL, `name` TEXT" becomes "`productId`,`name`". This depends on
    // types and constraints being only uppercase letters and spaces; a digit or lowercase word in
    // them would be left behind.
    return definitions.replaceAll("` [A-Z ]+", "`").replace(", ", ",");
  }

  static String values(String names) {
    // "`productId`,`name`" becomes "?,?". The commas stay, so the number of ? always equals the
    // number of names.
    return names.replaceAll("`\\w+`", "?");
  }

  /** Binds the product's columns from index 1 in NAMES order; returns the next index. */
  static int bind(SupportSQLiteStatement stmt, ProductModel value) {
    // SQLite bind parameters count from 1.
    int i = 1;
    stmt.bindLong(i++, value.productId);
    text(stmt, i++, value.productCode);
    text(stmt, i++, value.productUpc);
    text(stmt, i++, value.name);
    text(stmt, i++, value.title);
    flag(stmt, i++, value.isTitle);
    flag(stmt, i++, value.titleOn);
    stmt.bindLong(i++, value.quantity);
    stmt.bindLong(i++, value.defaultQuantity);
    stmt.bindLong(i++, value.minQuantity);
    stmt.bindLong(i++, value.priceInfoQuantity);
    text(stmt, i++, __bigDecimalConverter.toStringValue(value.minQuantityPrice));
    text(stmt, i++, __bigDecimalConverter.toStringValue(value.quantityPrice));
    text(stmt, i++, __bigDecimalConverter.toStringValue(value.minQuantitySavings));
    text(stmt, i++, __bigDecimalConverter.toStringValue(value.quantitySavings));
    text(stmt, i++, value.price);
    text(stmt, i++, value.priceLabel);
    text(stmt, i++, value.oldPriceLabel);
    text(stmt, i++, value.name2Label);
    text(stmt, i++, value.loyaltyReward);
    text(stmt, i++, value.measureUnit);
    text(stmt, i++, value.getQuantityValue());
    text(stmt, i++, value.mediaPath);
    text(stmt, i++, value.detailTextMediaPath);
    text(stmt, i++, value.mapPath);
    text(stmt, i++, value.descriptions);
    text(stmt, i++, value.storePromotionRules);
    text(stmt, i++, value.productDetailShareableLink);
    text(stmt, i++, value.expirationTimestamp);
    text(stmt, i++, value.expirationStoreTimestamp);
    text(stmt, i++, value.modifiedDate);
    text(stmt, i++, value.modifiedTimestamp);
    stmt.bindLong(i++, value.merchandiseCategoryId);
    text(stmt, i++, value.merchandiseCategoryCode);
    text(stmt, i++, value.merchandiseCategoryName);
    text(stmt, i++, value.merchandiseSubCategoryCode);
    text(stmt, i++, value.aisle);
    text(stmt, i++, value.aisleName);
    text(stmt, i++, value.aisleSortKey);
    stmt.bindLong(i++, value.aisleId);
    text(stmt, i++, value.categorySortKey);
    stmt.bindLong(i++, value.shoppingListItemId);
    stmt.bindLong(i++, value.targetShoppingListItemId);
    stmt.bindLong(i++, value.watchListItemId);
    stmt.bindLong(i++, value.listId);
    stmt.bindLong(i++, value.customerId);
    // checkedByCustomerId is a Long in a column without NOT NULL, so a null is stored as NULL and
    // comes back as null through nullableNumber.
    number(stmt, i++, value.checkedByCustomerId);
    // The itemDeleted and itemPurchased fields go to is_delete and is_completed as 1 or 0, the
    // values the shopping queries compare against.
    flag(stmt, i++, value.itemDeleted);
    flag(stmt, i++, value.itemPurchased);
    flag(stmt, i++, value.similarItemsVisible);
    stmt.bindLong(i++, value.couponCount);
    // Tags are stored as JSON text and turned back into a list by the same converter in read().
    text(stmt, i++, __tagArrayConverter.toJson(value.tags));
    // After the 52 product columns i is 53. The coupon takes 53 to 78, the flyer 79 to 95 and the
    // free text 96 to 101, so bind returns 102.
    i = bindCoupon(stmt, i, value.coupon);
    i = bindFlyer(stmt, i, value.weeklyAdFlyer);
    return bindFreeText(stmt, i, value.freeTextItem);
  }

  /** Binds a coupon's columns in COUPON order from index i; returns the next index. */
  static int bindCoupon(SupportSQLiteStatement stmt, int i, CouponModel value) {
    if (value == null) {
      // A missing coupon still uses up its 26 indexes as NULLs, so the flyer and free text columns
      // after it keep their positions.
      return nulls(stmt, i, COUPON_COLUMNS.length);
    }
    stmt.bindLong(i++, value.couponId);
    stmt.bindLong(i++, value.campaignImpressionId);
    text(stmt, i++, value.dealName);
    text(stmt, i++, value.digitalDescription);
    text(stmt, i++, value.title);
    text(stmt, i++, value.name);
    text(stmt, i++, value.description);
    text(stmt, i++, value.rules);
    text(stmt, i++, value.mediaPath);
    text(stmt, i++, value.detailMediaPath);
    text(stmt, i++, value.imageLink);
    stmt.bindLong(i++, value.merchandiseCategoryId);
    text(stmt, i++, value.merchandiseCategoryName);
    text(stmt, i++, value.categorySortKey);
    text(stmt, i++, value.productCode);
    text(stmt, i++, value.tagName);
    text(stmt, i++, value.expirationTimestamp);
    flag(stmt, i++, value.isActivated);
    text(stmt, i++, value.activatedTimestamp);
    flag(stmt, i++, value.isClipped);
    text(stmt, i++, value.clippedTimestamp);
    flag(stmt, i++, value.isClippable);
    stmt.bindLong(i++, value.shoppingListItemId);
    text(stmt, i++, StringArrayConverter.toJson(value.relatedCoupons));
    text(stmt, i++, StringArrayConverter.toJson(value.arrayOfProductCodes));
    text(stmt, i++, __tagArrayConverter.toJson(value.tags));
    return i;
  }

  /**
   * Same rule as bindCoupon, for FLYER's 17 columns: it writes from i, binds NULLs for a null
   * flyer and returns the next index.
   */
  private static int bindFlyer(SupportSQLiteStatement stmt, int i, WeeklyAdFlyerModel value) {
    if (value == null) {
      return nulls(stmt, i, FLYER_COLUMNS.length);
    }
    stmt.bindLong(i++, value.getStorePromotionGroupId());
    flag(stmt, i++, value.getHasStorePromotions());
    text(stmt, i++, value.getDescription());
    text(stmt, i++, value.getRules());
    text(stmt, i++, value.getStartDate());
    text(stmt, i++, value.getEndDate());
    text(stmt, i++, __jsonArrayConverter.toString(value.getPageList()));
    stmt.bindLong(i++, value.getAdFlyerPageNumber());
    stmt.bindLong(i++, value.getAdFlyerPosition());
    text(stmt, i++, value.getAdFlyerTypeName());
    stmt.bindLong(i++, value.getAdFlyerTypeId());
    stmt.bindLong(i++, value.getWeeklyAdFlyerId());
    text(stmt, i++, value.getWeeklyAdFlyerCode());
    text(stmt, i++, value.getName());
    text(stmt, i++, value.getMediaPath());
    text(stmt, i++, value.getAdFlyerShareableLink());
    // merchandiseCategoryId is a Long, the only FLYER column without NOT NULL, so it can be NULL
    // even when the flyer exists.
    number(stmt, i++, value.getMerchandiseCategoryId());
    return i;
  }

  /**
   * Writes FREE_TEXT's 6 columns from i, or 6 NULLs for a null item. As the last embedded block,
   * its result is the index where an entity's own columns begin.
   */
  private static int bindFreeText(SupportSQLiteStatement stmt, int i, FreeTextItem value) {
    if (value == null) {
      return nulls(stmt, i, FREE_TEXT_COLUMNS.length);
    }
    text(stmt, i++, value.getFreeText());
    text(stmt, i++, value.getFreeTextAisle());
    stmt.bindLong(i++, value.getFreeTextAisleId());
    stmt.bindLong(i++, value.getFreeTextMerchandiseCategoryId());
    text(stmt, i++, value.getFreeTextMerchandiseCategoryName());
    // The null check must come first, because bindDouble takes a primitive and unboxing a null
    // Double would throw.
    if (value.getFreeTextPrice() == null) {
      stmt.bindNull(i++);
    } else {
      stmt.bindDouble(i++, value.getFreeTextPrice());
    }
    return i;
  }

  /** Fills item from the cursor's current row and returns it. */
  static <T extends ProductModel> T read(Cursor c, T item) {
    // Each lookup goes through CursorUtil.getColumnIndexOrThrow, so a query that leaves out any
    // shared column makes read() throw rather than return a partly filled item.
    item.productId = number(c, "productId");
    item.productCode = text(c, "productCode");
    item.productUpc = text(c, "productUpc");
    item.name = text(c, "name");
    item.title = text(c, "title");
    item.isTitle = flag(c, "isTitle");
    item.titleOn = flag(c, "titleOn");
    item.quantity = integer(c, "quantity");
    item.defaultQuantity = integer(c, "defaultQuantity");
    item.minQuantity = integer(c, "minQuantity");
    item.priceInfoQuantity = integer(c, "priceInfoQuantity");
    item.minQuantityPrice = __bigDecimalConverter.toBigDecimalValue(text(c, "minQuantityPrice"));
    item.quantityPrice = __bigDecimalConverter.toBigDecimalValue(text(c, "quantityPrice"));
    item.minQuantitySavings = __bigDecimalConverter.toBigDecimalValue(text(c, "minQuantitySavings"));
    item.quantitySavings = __bigDecimalConverter.toBigDecimalValue(text(c, "quantitySavings"));
    item.price = text(c, "price");
    item.priceLabel = text(c, "priceLabel");
    item.oldPriceLabel = text(c, "oldPriceLabel");
    item.name2Label = text(c, "name2Label");
    item.loyaltyReward = text(c, "loyaltyReward");
    item.measureUnit = text(c, "measureUnit");
    item.mediaPath = text(c, "mediaPath");
    item.detailTextMediaPath = text(c, "detailTextMediaPath");
    item.mapPath = text(c, "mapPath");
    item.descriptions = text(c, "descriptions");
    item.storePromotionRules = text(c, "storePromotionRules");
    item.productDetailShareableLink = text(c, "productDetailShareableLink");
    item.expirationTimestamp = text(c, "expirationTimestamp");
    item.expirationStoreTimestamp = text(c, "expirationStoreTimestamp");
    item.modifiedDate = text(c, "modifiedDate");
    item.modifiedTimestamp = text(c, "modifiedTimestamp");
    item.merchandiseCategoryId = number(c, "merchandiseCategoryId");
    item.merchandiseCategoryCode = text(c, "merchandiseCategoryCode");
    item.merchandiseCategoryName = text(c, "merchandiseCategoryName");
    item.merchandiseSubCategoryCode = text(c, "merchandiseSubCategoryCode");
    item.aisle = text(c, "aisle");
    item.aisleName = text(c, "aisleName");
    item.aisleSortKey = text(c, "aisleSortKey");
    item.aisleId = integer(c, "aisleId");
    item.categorySortKey = text(c, "categorySortKey");
    item.shoppingListItemId = number(c, "shoppingListItemId");
    item.targetShoppingListItemId = number(c, "targetShoppingListItemId");
    item.watchListItemId = number(c, "watchListItemId");
    item.listId = number(c, "listId");
    item.customerId = number(c, "customerId");
    item.checkedByCustomerId = nullableNumber(c, "checkedByCustomerId");
    // The is_delete and is_completed columns fill itemDeleted and itemPurchased, and any nonzero
    // value reads as true.
    item.itemDeleted = flag(c, "is_delete");
    item.itemPurchased = flag(c, "is_completed");
    item.similarItemsVisible = flag(c, "similarItemsVisible");
    item.couponCount = integer(c, "couponCount");
    item.tags = __tagArrayConverter.toArrayList(text(c, "tags"));
    // The prefixes must match the ones DEFINITIONS gave the embedded columns, or the lookups
    // throw.
    item.coupon = readCoupon(c, "shoppingCoupon_");
    item.weeklyAdFlyer = readFlyer(c, "shoppingFlyer_");
    item.freeTextItem = readFreeText(c, "shoppingFreeText_");
    return item;
  }

  /** The coupon in the columns named prefix + field, or null when they are all NULL. */
  static CouponModel readCoupon(Cursor c, String prefix) {
    // bindCoupon always writes couponId with bindLong for a non-null coupon, so a stored coupon
    // always has a non-NULL column and reads back as an object. Only a coupon bound as all NULLs
    // comes back as null.
    if (allNull(c, prefix, COUPON_COLUMNS)) {
      return null;
    }
    final CouponModel coupon = new CouponModel();
    coupon.couponId = number(c, prefix + "couponId");
    coupon.campaignImpressionId = number(c, prefix + "campaignImpressionId");
    coupon.dealName = text(c, prefix + "dealName");
    coupon.digitalDescription = text(c, prefix + "digitalDescription");
    coupon.title = text(c, prefix + "title");
    coupon.name = text(c, prefix + "name");
    coupon.description = text(c, prefix + "description");
    coupon.rules = text(c, prefix + "rules");
    coupon.mediaPath = text(c, prefix + "mediaPath");
    coupon.detailMediaPath = text(c, prefix + "detailMediaPath");
    coupon.imageLink = text(c, prefix + "imageLink");
    coupon.merchandiseCategoryId = number(c, prefix + "merchandiseCategoryId");
    coupon.merchandiseCategoryName = text(c, prefix + "merchandiseCategoryName");
    coupon.categorySortKey = text(c, prefix + "categorySortKey");
    coupon.productCode = text(c, prefix + "productCode");
    coupon.tagName = text(c, prefix + "tagName");
    coupon.expirationTimestamp = text(c, prefix + "expirationTimestamp");
    coupon.isActivated = flag(c, prefix + "isActivated");
    coupon.activatedTimestamp = text(c, prefix + "activatedTimestamp");
    coupon.isClipped = flag(c, prefix + "isClipped");
    coupon.clippedTimestamp = text(c, prefix + "clippedTimestamp");
    coupon.isClippable = flag(c, prefix + "isClippable");
    coupon.shoppingListItemId = number(c, prefix + "shoppingListItemId");
    coupon.relatedCoupons = StringArrayConverter.toArrayList(text(c, prefix + "relatedCoupons"));
    coupon.arrayOfProductCodes = StringArrayConverter.toArrayList(text(c, prefix + "arrayOfProductCodes"));
    coupon.tags = __tagArrayConverter.toArrayList(text(c, prefix + "tags"));
    return coupon;
  }

  private static WeeklyAdFlyerModel readFlyer(Cursor c, String prefix) {
    // bindFlyer always binds storePromotionGroupId with bindLong, so a stored flyer is never all
    // NULL and a null flyer reads back as null.
    if (allNull(c, prefix, FLYER_COLUMNS)) {
      return null;
    }
    final WeeklyAdFlyerModel flyer = new WeeklyAdFlyerModel();
    flyer.setStorePromotionGroupId(number(c, prefix + "storePromotionGroupId"));
    flyer.setHasStorePromotions(flag(c, prefix + "hasStorePromotions"));
    flyer.setDescription(text(c, prefix + "description"));
    flyer.setRules(text(c, prefix + "rules"));
    flyer.setStartDate(text(c, prefix + "startDate"));
    flyer.setEndDate(text(c, prefix + "endDate"));
    flyer.setPageList(__jsonArrayConverter.toJsonArray(text(c, prefix + "pageList")));
    flyer.setAdFlyerPageNumber(integer(c, prefix + "adFlyerPageNumber"));
    flyer.setAdFlyerPosition(integer(c, prefix + "adFlyerPosition"));
    flyer.setAdFlyerTypeName(text(c, prefix + "adFlyerTypeName"));
    flyer.setAdFlyerTypeId(integer(c, prefix + "adFlyerTypeId"));
    flyer.setWeeklyAdFlyerId(number(c, prefix + "weeklyAdFlyerId"));
    flyer.setWeeklyAdFlyerCode(text(c, prefix + "weeklyAdFlyerCode"));
    flyer.setName(text(c, prefix + "name"));
    flyer.setMediaPath(text(c, prefix + "mediaPath"));
    flyer.setAdFlyerShareableLink(text(c, prefix + "adFlyerShareableLink"));
    flyer.setMerchandiseCategoryId(nullableNumber(c, prefix + "merchandiseCategoryId"));
    return flyer;
  }

  private static FreeTextItem readFreeText(Cursor c, String prefix) {
    // freeTextAisleId is always bound with bindLong for a non-null item, so only an item written
    // as all NULLs comes back as null.
    if (allNull(c, prefix, FREE_TEXT_COLUMNS)) {
      return null;
    }
    final FreeTextItem item = new FreeTextItem();
    item.setFreeText(text(c, prefix + "freeText"));
    item.setFreeTextAisle(text(c, prefix + "freeTextAisle"));
    item.setFreeTextAisleId(integer(c, prefix + "freeTextAisleId"));
    item.setFreeTextMerchandiseCategoryId(number(c, prefix + "freeTextMerchandiseCategoryId"));
    item.setFreeTextMerchandiseCategoryName(text(c, prefix + "freeTextMerchandiseCategoryName"));
    // The price is checked for NULL before getDouble, so a price stored as NULL returns to the
    // item as null.
    final int index = CursorUtil.getColumnIndexOrThrow(c, prefix + "freeTextPrice");
    item.setFreeTextPrice(c.isNull(index) ? null : c.getDouble(index));
    return item;
  }

  private static boolean allNull(Cursor c, String prefix, String[] columns) {
    for (String column : columns) {
      // Stops at the first non-NULL column. Each name is looked up with the prefix in front, and a
      // missing column throws.
      if (!c.isNull(CursorUtil.getColumnIndexOrThrow(c, prefix + column))) {
        return false;
      }
    }
    return true;
  }

  private static int nulls(SupportSQLiteStatement stmt, int i, int count) {
    // end is fixed before the loop because i itself advances. With i = 53 and count 26 it binds 53
    // to 78 and returns 79.
    for (int end = i + count; i < end; i++) {
      stmt.bindNull(i);
    }
    return i;
  }

  /**
   * A null value becomes NULL through bindNull, and text(Cursor, ...) turns it back into null.
   */
  static void text(SupportSQLiteStatement stmt, int i, String value) {
    if (value == null) {
      stmt.bindNull(i);
    } else {
      stmt.bindString(i, value);
    }
  }

  /**
   * Booleans are stored as 1 or 0 in INTEGER columns, and flag(Cursor, ...) reads any nonzero
   * value as true.
   */
  static void flag(SupportSQLiteStatement stmt, int i, boolean value) {
    stmt.bindLong(i, value ? 1 : 0);
  }

  /**
   * Called only for the Long fields whose columns allow NULL: checkedByCustomerId and the flyer's
   * merchandiseCategoryId.
   */
  private static void number(SupportSQLiteStatement stmt, int i, Long value) {
    if (value == null) {
      stmt.bindNull(i);
    } else {
      stmt.bindLong(i, value);
    }
  }

  /**
   * Checks isNull first, so a NULL column returns null instead of whatever getString gives for it.
   */
  static String text(Cursor c, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getString(index);
  }

  /**
   * Has no NULL check, so it suits columns written with bindLong; columns that may hold NULL on
   * purpose are read with nullableNumber.
   */
  static long number(Cursor c, String column) {
    return c.getLong(CursorUtil.getColumnIndexOrThrow(c, column));
  }

  /**
   * Narrows through getInt, for fields declared as int.
   */
  static int integer(Cursor c, String column) {
    return c.getInt(CursorUtil.getColumnIndexOrThrow(c, column));
  }

  static boolean flag(Cursor c, String column) {
    return c.getInt(CursorUtil.getColumnIndexOrThrow(c, column)) != 0;
  }

  /**
   * Keeps NULL as null, so checkedByCustomerId and the flyer's merchandiseCategoryId come back as
   * they were bound.
   */
  private static Long nullableNumber(Cursor c, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getLong(index);
  }
}
