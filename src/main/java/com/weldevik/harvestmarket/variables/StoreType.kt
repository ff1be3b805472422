package com.weldevik.harvestmarket.variables

/**
 * Three bare constants; `valueOf()` accepts only the exact names HOME, BROWSE or DEFAULT.
 */
enum class StoreType {
    HOME,
    BROWSE,
    DEFAULT
}
