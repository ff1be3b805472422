package com.weldevik.harvestmarket.barcode

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ProductRepository
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.CoreActivity
import com.weldevik.harvestmarket.databinding.ContinuousBarcodeScanLayoutBinding
import com.weldevik.harvestmarket.models.ProductDetailsModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.variables.ProductSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Scans barcodes and looks each one up by UPC. With the add-to-list switch off, the first product
 * found is returned at once as the "product" extra. With it on, every product found is added to
 * the active list and scanning goes on; leaving returns the last one with "addToList" true, so the
 * caller does not open its details. The "REQUEST_CODE" extra is handed back unchanged.
 */
open class ContinuousBarcodeScanActivity : CoreActivity() {
    protected lateinit var binding: ContinuousBarcodeScanLayoutBinding
    private var lastCode: String? = null
    private var product: ProductModel? = null
    private var addedToList = false
    private var torchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.continuous_barcode_scan_layout)
        binding.loaderOn = false
        binding.barcodeScannerFlashButton.setOnClickListener {
            torchOn = !torchOn
            if (torchOn) binding.continuousBarcodeScanner.setTorchOn() else binding.continuousBarcodeScanner.setTorchOff()
        }
        binding.continuousScanBackButton.setOnClickListener { close() }
        // The camera reports a code many times a second: a code is handled once until another one
        // is read, and none while a lookup runs.
        binding.continuousBarcodeScanner.decodeContinuous { result ->
            val code = result.text
            if (code != null && code != lastCode && binding.loaderOn != true) {
                lastCode = code
                onCodeScanned(code)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.continuousBarcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.continuousBarcodeScanner.pause()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        close()
    }

    override fun internetStatusChanged(internetOn: Boolean) {
    }

    protected open fun onCodeScanned(code: String) {
        lookUp(code) { found ->
            when {
                found == null -> showMessage(getString(R.string.product_not_available))
                binding.barcodeScannerToggleButton.isChecked -> addToList(found)
                else -> {
                    product = found
                    close()
                }
            }
        }
    }

    /**
     * Hands null to onResult for a code that is not a number or that names no product.
     */
    protected fun lookUp(code: String, onResult: (ProductModel?) -> Unit) {
        val upc = code.toLongOrNull() ?: return onResult(null)
        binding.loaderOn = true
        ProductRepository.getProductByUpc(getBrowseStoreId(), listId(), upc).observe(this) { response ->
            binding.loaderOn = false
            onResult(response?.getResponseArray("product", ProductDetailsModel::class.java)?.firstOrNull()?.product)
        }
    }

    protected fun showMessage(message: String) {
        binding.continuousBarcodeScannerWarningText.text = message
    }

    /**
     * Saves the item in the local list and, when online, sends it to the server, as the list
     * screens do.
     */
    private fun addToList(found: ProductModel) {
        product = found
        addedToList = true
        val listId = listId()
        val shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.Factory(AppDatabase.getDatabase(this).shoppingDAO(), application))[ShoppingViewModel::class.java]
        val item = ShoppingOperations.getShoppingItemProduct(ProductSource.SEARCH, GetProductType.get(found), found, listId, applicationContext)
        item.shoppingListItemId = System.currentTimeMillis()
        val online = networkOn(this)
        lifecycleScope.launch(Dispatchers.IO) {
            shoppingViewModel.insertShoppingItem(item)
            if (online) shoppingViewModel.addShoppingListItem(item, listId)
        }
        showMessage("${found.name} ${getString(R.string.added_to_list)}")
    }

    private fun close() {
        if (product != null) {
            setResult(RESULT_OK, Intent().putExtra("product", product).putExtra("addToList", addedToList)
                .putExtra(REQUEST_CODE, intent.getIntExtra(REQUEST_CODE, 0)))
        }
        finish()
    }
}
