package com.weldevik.harvestmarket.models

import java.io.Serializable

/**
 * A badge of a product or coupon: its name and image.
 */
class TagsModel : Serializable {
    var tagName1: String? = null
    var mediaPath: String? = null
}
