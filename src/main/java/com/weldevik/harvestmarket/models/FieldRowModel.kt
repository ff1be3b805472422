/*
 * Holds read-only settings for one form field; Java sees the isRequired getter as getIsRequired.
 */
package com.weldevik.harvestmarket.models

class FieldRowModel {
    val name: String? = null
    val minLength: Int = 0
    val maxLength: Int = 0
    val hint: String? = null
    @get:JvmName("getIsRequired")
    val isRequired:Boolean = false
    val visible:Boolean = false
    val clickable:Boolean = false
    val position:Int = 0
}
