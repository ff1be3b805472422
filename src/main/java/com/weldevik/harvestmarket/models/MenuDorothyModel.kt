/*
 * Menu entry filled from JSON by Gson. Its access code decides who sees it, and getMenuId and
 * getScreenName turn the raw string fields into usable values.
 */
package com.weldevik.harvestmarket.models

import com.google.gson.annotations.SerializedName

open class MenuDorothyModel {
    var name: String? = null

    @SerializedName("isAccess")
    private var isAccess = 0
    /**
     * An access code of 0 means both users and guests, 1 means users only and 2 means guests only.
     * Any other value hides the entry from both.
     */
    fun availableToUser(): Boolean {
        return isAccess == 0 || isAccess == 1
    }

    fun availableToGuest(): Boolean {
        return isAccess == 0 || isAccess == 2
    }

    @SerializedName("group_id")
    private val groupId: String? = null

    @SerializedName("menu_id")
    private val menuId: String? = null

    @SerializedName("screen_name")
    private val screenName: String? = null

    @SerializedName("isAvailable")
    @get:JvmName("getIsAvailable")
    val isAvailable: Int = 0

    var icon = 0

    @SerializedName("img_scr")
    val imgScr: String? = null

    @SerializedName("position")
    val position:Int = 0

    var count = 0

    val displayCount: String
        get() = if (count > 99) {
            // Counts above 99 become "99" followed by an HTML superscript plus, so the text needs
            // an HTML-aware view.
            String.format("%s%s", "99", "<sup>+</sup>")
        } else count.toString()

    fun getMenuId(): Int {
        var id = -1
        // Whitespace-only or empty ids yield -1. Any other text goes to Integer.valueOf and must
        // be numeric.
        if (!this.menuId!!.trim { it <= ' ' }.isEmpty()) {
            id = Integer.valueOf(this.menuId)
        }
        return id
    }

    fun getScreenName(): String {
        return this.screenName.toString().trim { it <= ' ' }
    }

}
