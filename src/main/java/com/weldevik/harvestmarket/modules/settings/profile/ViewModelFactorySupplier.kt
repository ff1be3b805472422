/*
 * Picks the ViewModelProvider.Factory to use. It uses the lazily resolved owner's default factory
 * when the owner has one. Otherwise it falls back to this fragment's own default factory.
 */
package com.weldevik.harvestmarket.modules.settings.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = { ownerDelegate.value }
        val owner = ownerProducer()
        // An owner without a default factory, such as a bare ViewModelStoreOwner, takes the
        // fragment branch.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }
}
