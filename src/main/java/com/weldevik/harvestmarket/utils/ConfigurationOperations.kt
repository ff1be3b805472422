package com.weldevik.harvestmarket.utils

import android.content.Context
import com.google.gson.Gson
import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.ConfigModel
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.models.SideMenuModel

/**
 * Reads the white-label config (res/raw/harvest_market_config.json).
 */
object ConfigurationOperations {

    /**
     * Parsed afresh on each call, so callers may change the returned model and its menu list.
     */
    fun whiteLabelConfig(context: Context): ConfigModel {
        val json = context.resources.openRawResource(R.raw.harvest_market_config).bufferedReader().use { it.readText() }
        return Gson().fromJson(json, ConfigModel::class.java)
    }

    /**
     * Every side menu entry of the config, whoever it is for.
     */
    fun getModuleList(context: Context): List<SideMenuModel> {
        return whiteLabelConfig(context).getSideMenuList() ?: ArrayList()
    }

    /**
     * The suggestions stored for local search.
     */
    fun genericProducts(context: Context): ArrayList<GenericProductsModel> {
        return whiteLabelConfig(context).getGenericProducts() ?: ArrayList()
    }

    /**
     * True when the coupons menu is closed to guests (see Configuration.couponAccessible).
     */
    fun couponAccessible(context: Context): Boolean {
        return Configuration.getInstance()!!.couponAccessible()
    }

    fun menuAvailableToUser(menuName: String, context: Context): Boolean {
        return Configuration.getInstance()!!.menuAvailableToUser(menuName)
    }
}
