/*
 * Defines 26 bare constants with no fields or methods. Reordering them changes each `ordinal`, and
 * renaming one changes its `name` and what `valueOf()` accepts.
 */
package com.weldevik.harvestmarket.variables

enum class ProductSource {
    PRODUCTDETAIL,
    SEARCH,
    SPECIALS,
    COUPONS,
    ADBANNER,
    MYOFFER,
    SAVEDLIST,
    SHAREDLIST,
    HISTORY,
    PUSHNOTIFICATION,
    MESSAGE,
    BRANCHLINK,
    FREETEXT,
    DASHBOARDSPECIAL,
    DASHBOARDCOUPON,
    FUELPRODUCT,
    MYFAVORITES,
    RECENTPURCHASES,
    LISTHISTORY,
    ADFLYER,
    ADFLYERSHOPPING,
    FLYERJUSTFORME,
    FLYERDETAILS,
    COUPONDETAILS,
    WALLET,
    RECIPE
}
