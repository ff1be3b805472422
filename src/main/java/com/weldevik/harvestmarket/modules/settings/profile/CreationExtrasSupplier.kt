/*
 * Supplies the CreationExtras used when creating a ViewModel. Extras from the optional producer
 * win when it exists and returns non-null. Otherwise the lazily resolved owner's default extras
 * are used, or CreationExtras.Empty if it has none.
 */
package com.weldevik.harvestmarket.modules.settings.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val ownerProducer = { ownerDelegate.value }
        // Reading the lazy owner here forces it to initialise on first use; later calls get the
        // same owner.
        val owner = ownerProducer()
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
