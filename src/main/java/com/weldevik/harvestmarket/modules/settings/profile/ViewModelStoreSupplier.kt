/*
 * Returns the ViewModelStore of the lazily resolved owner.
 */
package com.weldevik.harvestmarket.modules.settings.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val ownerProducer = { ownerDelegate.value }
        // The owner is created on first access and reused afterwards.
        return ownerProducer().viewModelStore
    }
}
