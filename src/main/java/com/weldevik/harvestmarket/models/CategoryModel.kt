/*
 * Room entity for one merchandise category, with its sort key, a user-preference flag, and
 * selected and unselected icon URLs.
 */
package com.weldevik.harvestmarket.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A merchandise category of the browse store (table category_list).
 */
@Entity(tableName = "category_list")
class CategoryModel {
    /**
     * Row key in category_list.
     */
    @PrimaryKey
    var merchandiseCategoryId: Long = 0
    var merchandiseCategoryCode: String? = null
    var merchandiseCategoryName: String? = null
    var categorySortKey: String? = null
    var validUserPreference: Boolean = false
    var iconSelectedURL: String? = null
    var iconUnSelectedURL: String? = null
}
