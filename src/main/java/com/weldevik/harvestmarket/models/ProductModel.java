package com.weldevik.harvestmarket.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.weldevik.harvestmarket.storage.database.TagArrayConverter;
import com.weldevik.harvestmarket.utils.DateOperations;
import com.weldevik.harvestmarket.variables.DateStyle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A product, a coupon or a free-text line as the lists show it. Public fields for Kotlin callers,
 * plus the Java-style accessors some callers use. Not an entity itself: its subclasses are, and
 * coupon, flyer and free text are stored as prefixed columns of their tables.
 * Parcelled as its JSON, so a subclass that is parcelled needs its own CREATOR.
 */
public class ProductModel implements Parcelable {
    public long productId;
    public String productCode;
    public String productUpc;
    public String name;
    public String title;
    public boolean isTitle;
    public boolean titleOn;
    public int quantity;
    public int defaultQuantity;
    public int minQuantity;
    public int priceInfoQuantity;
    public BigDecimal minQuantityPrice = BigDecimal.ZERO;
    public BigDecimal quantityPrice = BigDecimal.ZERO;
    public BigDecimal minQuantitySavings;
    public BigDecimal quantitySavings;
    public String price;
    public String priceLabel;
    public String oldPriceLabel;
    public String name2Label;
    public String loyaltyReward;
    public String measureUnit;
    public String mediaPath;
    public String detailTextMediaPath;
    public String mapPath;
    public String descriptions;
    public String storePromotionRules;
    public String productDetailShareableLink;
    public String expirationTimestamp;
    public String expirationStoreTimestamp;
    public String modifiedDate;
    public String modifiedTimestamp;
    public long merchandiseCategoryId;
    public String merchandiseCategoryCode;
    public String merchandiseCategoryName;
    public String merchandiseSubCategoryCode;
    public String aisle;
    public String aisleName;
    public String aisleSortKey;
    public int aisleId;
    public String categorySortKey;
    public long shoppingListItemId;
    public long targetShoppingListItemId;
    public long watchListItemId;
    public long listId;
    public long customerId;
    public Long checkedByCustomerId;
    @ColumnInfo(name = "is_delete")
    public boolean itemDeleted;
    @ColumnInfo(name = "is_completed")
    public boolean itemPurchased;
    public boolean similarItemsVisible;
    public int couponCount;
    @Embedded(prefix = "shoppingCoupon_")
    public CouponModel coupon;
    @Embedded(prefix = "shoppingFlyer_")
    public WeeklyAdFlyerModel weeklyAdFlyer;
    @Embedded(prefix = "shoppingFreeText_")
    public FreeTextItem freeTextItem;
    @Ignore
    public ArrayList<ProductModel> similarProducts;
    @TypeConverters(TagArrayConverter.class)
    public ArrayList<TagsModel> tags;

    public ProductModel() {
    }

    /**
     * A clipped or listed coupon shown as a product row, sorted and headed by the coupon's
     * category.
     */
    public ProductModel(CouponModel coupon) {
        this.coupon = coupon;
        name = coupon.name;
        title = coupon.title;
        mediaPath = coupon.mediaPath;
        merchandiseCategoryId = coupon.merchandiseCategoryId;
        merchandiseCategoryName = coupon.merchandiseCategoryName;
        categorySortKey = coupon.categorySortKey;
        expirationTimestamp = coupon.expirationTimestamp;
        shoppingListItemId = coupon.shoppingListItemId;
    }

    /**
     * Copies every field of product; the coupon, flyer and free-text objects are shared.
     */
    protected ProductModel(ProductModel product) {
        for (Field field : ProductModel.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    field.set(this, field.get(product));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public ProductModel(String name) {
        this(name, 1);
    }

    public ProductModel(String name, int quantity) {
        this.name = name;
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The quantity as text, as the steppers show it.
     */
    public String getQuantityValue() {
        return String.valueOf(quantity);
    }

    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public String getCategorySortKey() {
        return categorySortKey;
    }

    public long getShoppingListItemId() {
        return shoppingListItemId;
    }

    public void setShoppingListItemId(long shoppingListItemId) {
        this.shoppingListItemId = shoppingListItemId;
    }

    public long getTargetShoppingListItemId() {
        return targetShoppingListItemId;
    }

    public long getWatchListItemId() {
        return watchListItemId;
    }

    public void setWatchListItemId(long watchListItemId) {
        this.watchListItemId = watchListItemId;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * A product code marks a store product; free text and coupons have none.
     */
    public boolean validProductCode() {
        return productCode != null && !productCode.trim().isEmpty();
    }

    /**
     * A store product without a product id is not carried by the browse store.
     */
    public boolean productAvailable() {
        return productId > 0 || !validProductCode();
    }

    public String getCouponLinkText(Context context) {
        return couponCount + (couponCount == 1 ? " coupon available" : " coupons available");
    }

    public String expiryDate() {
        return expiryDate(expirationTimestamp);
    }

    public String daysRemaining() {
        return daysRemaining(expirationTimestamp);
    }

    /**
     * The expiry as MM/dd/yyyy; timestamps come as MM/dd/yyyy HH:mm:ss or yyyy-MM-dd HH:mm:ss.
     */
    static String expiryDate(String timestamp) {
        return timestamp == null ? null : DateOperations.INSTANCE.getDateOnly(timestamp);
    }

    /**
     * The countdown shown for the last week before expiry, e.g. "3 days" or "5 hrs"; null before
     * that week, after expiry and without a timestamp.
     */
    static String daysRemaining(String timestamp) {
        if (timestamp == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(timestamp.contains("-")
                ? DateStyle.STYLE_2.getFormat() : DateStyle.DEFAULT_TIMESTAMP.getFormat(), Locale.US);
        long days = DateOperations.INSTANCE.getDays(timestamp, format);
        long hours = DateOperations.INSTANCE.getHours(timestamp, format);
        if (hours < 0 || days > 7) {
            return null;
        }
        if (days == 0) {
            return hours + " hrs";
        }
        return days + (days == 1 ? " day" : " days");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ProductModel.class);
        }

        @Override
        public ProductModel[] newArray(int size) {
            return new ProductModel[size];
        }
    };
}
