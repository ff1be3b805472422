/*
 * Holds the app's configuration values and answers per-field questions for the profile and
 * registration forms. Each form helper goes through one lookup that scans setting for the first
 * row whose name matches. The helper then reads visibility, required state or length bounds from
 * that row, falling back to permissive defaults when no row matches.
 */
package com.weldevik.harvestmarket.models;

import java.util.ArrayList;

/**
 * The white-label configuration read from res/raw/harvest_market_config.json. Flags read as
 * properties are public fields; the rest are read through methods.
 */
public class ConfigModel {
    private String appKey;
    private int companyId;
    private String companyName;
    private String locale;
    public String currency;
    public int rewardsBanner;
    private String rewardsGuestBanner;
    private String rewardsGuestMessage;
    private boolean loyaltyPresent;
    private boolean vendorFooter;
    private boolean shopOnline;
    public boolean isIconVisible;
    public boolean isProgressVisible;
    public boolean isSplashTextVisible;
    public boolean isStoreSelectorEnabled;
    public boolean isCountryCodeAllowed;
    public boolean isEnableV4Menu;
    public boolean isBarcodeEnable;
    public boolean isLoyaltyNumberEnable;
    public boolean isShowGreenCostBg;
    public String barcodeType;
    public String supportUrl;
    /**
     * The profile and registration fields: which are shown, required, and their length limits.
     */
    public ArrayList<FieldRowModel> setting;
    private ArrayList<SideMenuModel> sideMenuList;
    private ArrayList<GenericProductsModel> genericProducts;

    public String appKey() {
        return appKey;
    }

    public int companyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLocale() {
        return locale;
    }

    public String getCurrency() {
        return currency;
    }

    public int getRewardsBanner() {
        return rewardsBanner;
    }

    public String getRewardsGuestBanner() {
        return rewardsGuestBanner;
    }

    public String getRewardsGuestMessage() {
        return rewardsGuestMessage;
    }

    public boolean getLoyaltyPresent() {
        return loyaltyPresent;
    }

    public boolean getVendorFooter() {
        return vendorFooter;
    }

    public boolean isShopOnline() {
        return shopOnline;
    }

    public ArrayList<SideMenuModel> getSideMenuList() {
        return sideMenuList;
    }

    public ArrayList<GenericProductsModel> getGenericProducts() {
        return genericProducts;
    }

    /**
     * Names of the visible setting fields, e.g. firstname, zip.
     */
    public ArrayList<String> getSettingFields() {
        // An empty list, not null, is returned when setting is absent, so callers can iterate
        // without a check.
        ArrayList<String> fields = new ArrayList<>();
        if (setting == null) {
            return fields;
        }
        for (FieldRowModel row : setting) {
            // Hidden rows are left out, so the result can be shorter than setting.
            if (row.getVisible()) {
                fields.add(row.getName());
            }
        }
        return fields;
    }

    public boolean fieldRequired(String field) {
        FieldRowModel row = field(field);
        // A missing row reads as not required.
        return row != null && row.getIsRequired();
    }

    public int getMinLength(String field) {
        FieldRowModel row = field(field);
        // Without a matching row there is no lower bound: getMinLength("zip") with no zip row
        // gives 0.
        return row == null ? 0 : row.getMinLength();
    }

    public int getMaxLength(String field) {
        FieldRowModel row = field(field);
        // Likewise there is no upper bound: Integer.MAX_VALUE lets any length pass a max check.
        return row == null ? Integer.MAX_VALUE : row.getMaxLength();
    }

    private FieldRowModel field(String name) {
        if (setting != null) {
            for (FieldRowModel row : setting) {
                // When setting has rows, a null name throws NullPointerException here. Matching is
                // case-sensitive, and the first equal row wins over any later duplicate.
                if (name.equals(row.getName())) {
                    return row;
                }
            }
        }
        return null;
    }
}
