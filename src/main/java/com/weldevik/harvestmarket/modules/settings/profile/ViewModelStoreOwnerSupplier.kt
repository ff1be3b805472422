/*
 * Turns an untyped owner producer into a ViewModelStoreOwner producer.
 */
package com.weldevik.harvestmarket.modules.settings.profile

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // A result that isn't a ViewModelStoreOwner throws ClassCastException when invoked.
        return ownerProducer() as ViewModelStoreOwner
    }
}
