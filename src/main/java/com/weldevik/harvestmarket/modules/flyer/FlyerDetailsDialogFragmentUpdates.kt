package com.weldevik.harvestmarket.modules.flyer

import android.view.View
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.models.StorePromotionModel

//copy the shopping list entry of the flyer product, if any, then show add button or stepper
internal fun applyShoppingItem(shoppingItem: ShoppingItem?, fragment: FlyerDetailsDialogFragment) {
    if (shoppingItem != null) {
        fragment.product.shoppingListItemId = shoppingItem.shoppingListItemId
        fragment.product.quantity = shoppingItem.quantity
    }
    fragment.toggleAddButton()
}

//list the products of the flyer item's promotion group; the list is hidden when there are none
internal fun loadChildProducts(childProducts: List<StorePromotionModel>?, fragment: FlyerDetailsDialogFragment) {
    if (childProducts.isNullOrEmpty()) {
        fragment.layoutBinding.flyerChildListContainer.visibility = View.GONE
        return
    }
    fragment.layoutBinding.flyerChildListContainer.visibility = View.VISIBLE
    fragment.flyerProductListAdapter =
        FlyerProductListAdapter(ArrayList<ProductModel>(childProducts), fragment.requireContext(), fragment)
    fragment.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = fragment.flyerProductListAdapter
}

//a child product's quantity was saved: hide the loader and re-read the children's list state
internal fun onProductUpdateLoaded(fragment: FlyerDetailsDialogFragment, response: Any?) {
    fragment.layoutBinding.coreProgressCircular.visibility = View.GONE
    if (response != null) {
        fragment.loadChild()
    }
}
