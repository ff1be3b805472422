/*
 * Kinds of savings row, passed to card listeners and link clicks.
 */
package com.weldevik.harvestmarket.modules.savings

enum class SavingsViewType {
    FLYERS, COUPON, SPECIALS, FUELREWARDS, EMPTY
}
