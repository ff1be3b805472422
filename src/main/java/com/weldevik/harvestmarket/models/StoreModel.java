package com.weldevik.harvestmarket.models;

import com.google.gson.annotations.SerializedName;

/**
 * A store as the store list, the store details and the customer's home/browse choice use it.
 * Public fields for Kotlin callers, plus the Java-style accessors some callers use.
 */
public class StoreModel {
    public long storeId;
    public String storeName;
    public String appTitle1;
    public String appTitle2;
    public String phone;
    public String latitude;
    public String longitude;
    public String distance;
    public String storeHours;
    public String storeFloorMap;
    public String ecommerceUrl;
    public String surveyURL;
    public String surveyImageMediaPath;
    public boolean isStoreAisleAvailable;
    @SerializedName("isHomeStore")
    public boolean homeStore;
    @SerializedName("isBrowseStore")
    public boolean browseStore;

    public boolean isHomeStore() {
        return homeStore;
    }

    public void setHomeStore(boolean homeStore) {
        this.homeStore = homeStore;
    }

    public boolean isBrowseStore() {
        return browseStore;
    }

    public void setBrowseStore(boolean browseStore) {
        this.browseStore = browseStore;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
