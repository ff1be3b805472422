/*
 * Room entity and Parcelable for one digital coupon. Its clip state is derived from three server
 * fields at once. Its expiry text is computed by ProductModel's shared helpers from
 * expirationTimestamp. Parcel transport goes through Gson: writeToParcel writes the whole object
 * as one JSON string, and CREATOR reads it back into a fresh instance.
 */
package com.weldevik.harvestmarket.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.weldevik.harvestmarket.storage.database.StringArrayConverter;
import com.weldevik.harvestmarket.storage.database.TagArrayConverter;

import java.util.ArrayList;

/**
 * A digital coupon (table coupon_list; also stored with the shoppingCoupon_ prefix inside
 * shopping_list and flyer_products rows). Public fields for Kotlin callers; Parcelled as its JSON.
 */
@Entity(tableName = "coupon_list")
public class CouponModel implements Parcelable {
    @PrimaryKey
    public long couponId;
    public long campaignImpressionId;
    public String dealName;
    public String digitalDescription;
    public String title;
    public String name;
    public String description;
    public String rules;
    public String mediaPath;
    public String detailMediaPath;
    public String imageLink;
    public long merchandiseCategoryId;
    public String merchandiseCategoryName;
    public String categorySortKey;
    public String productCode;
    public String tagName;
    public String expirationTimestamp;
    public boolean isActivated;
    public String activatedTimestamp;
    public boolean isClipped;
    public String clippedTimestamp;
    /**
     * Starts true, so a coupon built through the no-arg constructor, as Gson does, stays clippable
     * when the JSON lacks the key.
     */
    public boolean isClippable = true;
    public long shoppingListItemId;
    /**
     * Each list is stored in a single column through the named converter.
     */
    @TypeConverters(StringArrayConverter.class)
    public ArrayList<String> relatedCoupons;
    @TypeConverters(StringArrayConverter.class)
    public ArrayList<String> arrayOfProductCodes;
    @TypeConverters(TagArrayConverter.class)
    public ArrayList<TagsModel> tags;
    /**
     * Set when the coupon should be clipped as soon as its details open; read as isClipCoupon too.
     */
    @Ignore
    public boolean clipCoupon;

    public boolean isClipCoupon() {
        return clipCoupon;
    }

    public void setClipCoupon(boolean clipCoupon) {
        this.clipCoupon = clipCoupon;
    }

    /**
     * The app marks a clip by setting activatedTimestamp; the server's flags count too.
     */
    public boolean isCouponClipped() {
        // For example, isActivated and isClipped false with activatedTimestamp "" gives false; any
        // non-empty timestamp gives true.
        return isActivated || isClipped || (activatedTimestamp != null && !activatedTimestamp.isEmpty());
    }

    public boolean isCouponClippable() {
        return isClippable;
    }

    public String getDetailMediaPath() {
        return detailMediaPath;
    }

    public String activatedTimeParsed() {
        return activatedTimestamp;
    }

    public String expiryDate() {
        return ProductModel.expiryDate(expirationTimestamp);
    }

    public String daysRemaining() {
        return ProductModel.daysRemaining(expirationTimestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-transient field, so clipCoupon survives the parcel even though
        // Room ignores it.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CouponModel> CREATOR = new Creator<CouponModel>() {
        @Override
        public CouponModel createFromParcel(Parcel in) {
            // Builds a new CouponModel from the one string that writeToParcel wrote. Field
            // initializers such as isClippable = true run first and are then overwritten by any
            // value in the JSON.
            return new Gson().fromJson(in.readString(), CouponModel.class);
        }

        @Override
        public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }
    };
}
