/*
 * Plain data holder for a customer, mapped to and from JSON through Gson annotations. It carries
 * identity, contact and address fields, the browse and home stores with their titles, and loyalty
 * data. Most accessors read or write a single public field, but a few combine or alias fields.
 * getName joins the two name fields, and loyaltyNumber renders loyaltyNo as text. getStoreName and
 * setStoreName work on browseStoreName, so there is no separate store-name field to keep in sync.
 */
package com.weldevik.harvestmarket.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in or guest customer, kept as JSON in AppPreferences. Public fields for Kotlin
 * callers, plus the Java-style accessors some callers use.
 */
public class CustomerModel {
    /**
     * Defaults to 0 when the JSON lacks it.
     */
    public long customerId;
    public int userType;
    /**
     * The JSON key is isGuestUser; Gson fills guestUser from it and writes it back under that key.
     */
    @SerializedName("isGuestUser")
    public boolean guestUser;
    public String email;
    public String password;
    public String firstName;
    public String lastName;
    /** Null when none was given (registration sends none). */
    @Nullable
    public String gender;
    public String gender1;
    public String phone;
    public String zip;
    public String address1;
    public String city;
    public String stateId;
    public String stateName;
    public String birthDate;
    public String yob;
    public String locale;
    public long activeShoppingListId;
    public long browseStoreId;
    public String browseStoreName;
    public String browseStoreAppTitle1;
    public String browseStoreAppTitle2;
    public long homeStoreId;
    public String homeStoreAppTitle1;
    public String homeStoreAppTitle2;
    public boolean homeStoreDefaulted;
    public String loyaltyNo;
    public String loyaltyBarcodeNumber;
    /**
     * Boxed, so it is null when absent and getLoyalty may return null; unboxing it without a check
     * throws.
     */
    public Long loyalty;

    /**
     * The loyalty number as text; "null" when there is none.
     */
    public String loyaltyNumber() {
        return String.valueOf(loyaltyNo);
    }

    public String getName() {
        // Null parts print as "null": firstName "A" with lastName null gives "A null", and both
        // null give "null null".
        return firstName + " " + lastName;
    }

    public long getCustomerId() {
        return customerId;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isGuestUser() {
        return guestUser;
    }

    public void setGuestUser(boolean guestUser) {
        this.guestUser = guestUser;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Nullable
    public String getGender() {
        return gender;
    }

    public String getGender1() {
        return gender1;
    }

    public String getLocale() {
        return locale;
    }

    public long getActiveShoppingListId() {
        return activeShoppingListId;
    }

    public long getBrowseStoreId() {
        return browseStoreId;
    }

    /**
     * Setting the browse store id does not update browseStoreName or its titles; callers set those
     * separately.
     */
    public void setBrowseStoreId(long browseStoreId) {
        this.browseStoreId = browseStoreId;
    }

    public String getBrowseStoreAppTitle1() {
        return browseStoreAppTitle1;
    }

    public void setBrowseStoreAppTitle1(String browseStoreAppTitle1) {
        this.browseStoreAppTitle1 = browseStoreAppTitle1;
    }

    public String getBrowseStoreAppTitle2() {
        return browseStoreAppTitle2;
    }

    public void setBrowseStoreAppTitle2(String browseStoreAppTitle2) {
        this.browseStoreAppTitle2 = browseStoreAppTitle2;
    }

    public long getHomeStoreId() {
        return homeStoreId;
    }

    public void setHomeStoreId(long homeStoreId) {
        this.homeStoreId = homeStoreId;
    }

    public String getHomeStoreAppTitle1() {
        return homeStoreAppTitle1;
    }

    public void setHomeStoreAppTitle1(String homeStoreAppTitle1) {
        this.homeStoreAppTitle1 = homeStoreAppTitle1;
    }

    public String getHomeStoreAppTitle2() {
        return homeStoreAppTitle2;
    }

    public void setHomeStoreAppTitle2(String homeStoreAppTitle2) {
        this.homeStoreAppTitle2 = homeStoreAppTitle2;
    }

    public boolean getHomeStoreDefaulted() {
        return homeStoreDefaulted;
    }

    /**
     * Reads the same field as getHomeStoreDefaulted, under the is-prefixed name.
     */
    public boolean isHomeStoreDefaulted() {
        return homeStoreDefaulted;
    }

    public void setHomeStoreDefaulted(boolean homeStoreDefaulted) {
        this.homeStoreDefaulted = homeStoreDefaulted;
    }

    /**
     * The store's name is the browse store's: the store dialog reads browseStoreName.
     */
    public String getStoreName() {
        return browseStoreName;
    }

    public void setStoreName(String storeName) {
        this.browseStoreName = storeName;
    }

    public Long getLoyalty() {
        return loyalty;
    }
}
