package com.weldevik.harvestmarket;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.weldevik.harvestmarket";
    public static final String APP_CENTER_ID = "YOUR_APP_CENTER_ID";
    public static final String APP_NAME = "Harvest Market";
    public static final String BARCODE_SUPPORTED = "PDF 417,Aztec,QR,Code 128,UPC_A,EAN_13,Code 39";
    public static final String BASE_URL = "https://api.vendor.example/app/";
    public static final String BUILD_TYPE = "release";
    public static final String CONFIG_FILE = "harvest_market_config";
    public static final boolean DEBUG = false;
    public static final String DEEP_LINK_PREFIX = "birdziapp";
    public static final String FLAVOR = "harvestMarket";
    public static final String FLAVOR_product = "harvestMarket";
    public static final String INTERCOM_APP_ID = "YOUR_INTERCOM_APP_ID";
    public static final String INTERCOM_APP_KEY = "YOUR_INTERCOM_APP_KEY";
    public static final String PUSH_COLOR = "00B04C";
    public static final int VERSION_CODE = 42;
    public static final String VERSION_NAME = "1.0.4";
}
