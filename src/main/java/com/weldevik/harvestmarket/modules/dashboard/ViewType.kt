/*
 * Enumerates the twelve dashboard card kinds that onLinkClicked receives as cardType.
 */
package com.weldevik.harvestmarket.modules.dashboard

enum class ViewType {
    STORE, BILLBOARD, COUPON, SPECIALS, BANNER, LOYALTY, EMPTY, MENU, STOREMAP, POPULARTIME, RECENTACTIVITY, EVENTS
}
