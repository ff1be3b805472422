package com.weldevik.harvestmarket.models

/**
 * A side menu entry of the white-label config: a MenuDorothyModel that may also sit in the
 * profile menu. The get… functions give the menu code the Java-style names it calls; their JVM
 * names differ from the inherited getters.
 */
class SideMenuModel : MenuDorothyModel() {
    var profileMenu = false
    private val profileMenuPosition = 0

    fun getProfileMenuPosition(): Int = profileMenuPosition

    @JvmName("isAvailableValue")
    fun getIsAvailable(): Int = isAvailable

    @JvmName("positionValue")
    fun getPosition(): Int = position

    val screenName: String
        @JvmName("screenNameValue") get() = getScreenName()
}
