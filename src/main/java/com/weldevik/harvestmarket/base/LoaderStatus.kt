/*
 * Holds one loading flag in a single shared instance that every caller of instance reads and sets.
 */
package com.weldevik.harvestmarket.base

class LoaderStatus {
    private var loading = false
    var loaderStatus: Boolean
        get() = loading
        set(loading) {
            this.loading = loading
        }

    companion object {
        private val loaderStatus = LoaderStatus()
        val instance: LoaderStatus
            get() = loaderStatus
    }
}
