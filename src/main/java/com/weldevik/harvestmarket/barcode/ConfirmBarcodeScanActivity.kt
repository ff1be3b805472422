package com.weldevik.harvestmarket.barcode

import android.os.Bundle
import android.view.View
import com.weldevik.harvestmarket.R

/**
 * Confirms that scanned items belong to a coupon's offer: the code itself, or the product code of
 * the product it names, must be in the "productList" extra. Each answer is shown and scanning goes
 * on until back is pressed.
 */
class ConfirmBarcodeScanActivity : ContinuousBarcodeScanActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.barcodeScannerToggleView.visibility = View.GONE
    }

    override fun onCodeScanned(code: String) {
        // A missing list confirms nothing.
        val productList = intent.getStringArrayListExtra("productList") ?: ArrayList()
        if (productList.contains(code)) return showMessage(getString(R.string.sale_item_confirmed))
        lookUp(code) { found ->
            val confirmed = found != null && productList.contains(found.productCode)
            showMessage(getString(if (confirmed) R.string.sale_item_confirmed else R.string.sale_item_not_confirmed))
        }
    }
}
