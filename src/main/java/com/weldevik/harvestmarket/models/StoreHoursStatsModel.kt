package com.weldevik.harvestmarket.models

/**
 * An entry of a dashboard feed's "storeHoursStats" list.
 */
class StoreHoursStatsModel
