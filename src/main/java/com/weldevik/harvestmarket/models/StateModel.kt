package com.weldevik.harvestmarket.models

/**
 * A state or province for the profile address.
 */
class StateModel {
    var stateProvinceId: Int = 0
    var name: String? = null
}
