/*
 * Wraps a ProductModel for a product suggestion list, keeping its category code, name and flags
 * alongside it and passing the whole object between components as a Parcelable. The two non-parcel
 * constructors copy values in, then initProduct fills defaults into the wrapped product, and
 * convertToProduct pushes this object's code, name and category into the product and its free-text
 * item. The parcel constructor and writeToParcel must keep the same field order, because a Parcel
 * is read back by position.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class DatabaseProductModel: Parcelable {

    private val productCode: String?
    var name: String?
    private val merchandiseCategoryCode: String
    private val merchandiseCategoryName: String?
    val product: ProductModel?
    var distance: Int = 0
    private var score: Double = 0.toDouble()
    var isChecked: Boolean = false
    /**
     * Every constructor runs this initializer first, but the parcel and ProductModel constructors
     * overwrite it, so only the eight-argument constructor keeps "Quick suggestions".
     */
    var section: String? = "Quick suggestions"
    val titleOn: Boolean
    private val merchandiseCategoryId: Long

    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! on the category code
     * throws if a null string arrives in that slot.
     */
    private constructor(`in`: Parcel) {
        distance = `in`.readInt()
        merchandiseCategoryCode = `in`.readString()!!
        merchandiseCategoryId = `in`.readLong()
        score = `in`.readDouble()
        merchandiseCategoryName = `in`.readString()
        productCode = `in`.readString()
        name = `in`.readString()
        section = `in`.readString()
        // The ProductModel class loader is what lets the nested parcelable be instantiated during
        // unparceling.
        product = `in`.readParcelable(ProductModel::class.java!!.getClassLoader())
        titleOn = `in`.readByte().toInt() != 0
        isChecked = `in`.readByte().toInt() != 0
    }

    internal constructor(product: ProductModel) {
        this.product = product
        this.productCode = product.productCode
        this.name = product.name.toString()
        this.merchandiseCategoryCode = product.merchandiseCategoryCode.toString()
        // The regex matches a single backslash, so a category name such as A\B is stored as AB.
        this.merchandiseCategoryName = product.merchandiseCategoryName.toString()
                .replace("\\\\".toRegex(), "")
        this.section = ""
        this.isChecked = false
        merchandiseCategoryId = product.merchandiseCategoryId
        titleOn = product.titleOn
        initProduct()
        // Only a product with productId zero or below has its code, name, category and free-text
        // item overwritten from this wrapper.
        if (product.productId <= 0)
            convertToProduct()
    }

    /**
     * Builds a fresh ProductModel from plain column values; initProduct gives it defaults and
     * convertToProduct then fills it, so the product mirrors these arguments.
     */
    internal constructor(productCode: String?, name: String?, merchandiseCategoryCode: String, merchandiseCategoryName: String, merchandiseCategoryId: Long, score: Double, titleOn: Boolean, isChecked: Boolean) {
        this.productCode = productCode
        this.name = name
        this.merchandiseCategoryCode = merchandiseCategoryCode
        this.merchandiseCategoryName = merchandiseCategoryName.replace("\\\\".toRegex(), "")
        this.merchandiseCategoryId = merchandiseCategoryId
        this.score = score
        this.titleOn = titleOn
        this.isChecked = isChecked
        this.product = ProductModel()
        this.product.freeTextItem = FreeTextItem()
        initProduct()
        convertToProduct()
    }

    /**
     * Raises each quantity field that is zero or negative to 1, so a product built from sparse
     * data has a usable quantity, and makes sure coupon and freeTextItem are non-null before later
     * code dereferences them.
     */
    private fun initProduct() {
        if (product!!.defaultQuantity <= 0)
            product.defaultQuantity = 1
        if (product.quantity <= 0)
            product.quantity = 1
        if (product.priceInfoQuantity <= 0)
            product.priceInfoQuantity = 1
        if (product.minQuantity <= 0)
            product.minQuantity = 1
        if (product.minQuantityPrice.compareTo(BigDecimal.ZERO) == 0)
            product.minQuantityPrice = BigDecimal.valueOf(0)
        if (product.quantityPrice.compareTo(BigDecimal.ZERO) == 0)
            product.quantityPrice = BigDecimal.valueOf(0)
        if (product.coupon == null)
            product.coupon = CouponModel()
        if (product.freeTextItem == null) {
            product.freeTextItem = FreeTextItem()
        }
    }

    private fun convertToProduct() {
        product!!.productCode = productCode
        product.name = name
        product.merchandiseCategoryName = merchandiseCategoryName
        product.merchandiseCategoryCode = merchandiseCategoryCode
        product.merchandiseCategoryId = merchandiseCategoryId

        if (product.freeTextItem == null) {
            product.freeTextItem = FreeTextItem()
        }
        // The free-text item takes the wrapper's name and category id, while its aisle and price
        // are reset to 0.
        product.freeTextItem!!.freeText = name
        product.freeTextItem!!.freeTextMerchandiseCategoryId = merchandiseCategoryId
        product.freeTextItem!!.freeTextAisleId = 0
        product.freeTextItem!!.freeTextPrice = 0.0
    }

    fun getMerchandiseCategoryCode(): String {
        // Trims leading and trailing characters at or below a space, which covers tabs and
        // newlines as well as blanks; the stored code keeps them.
        return merchandiseCategoryCode.trim { it <= ' ' }
    }

    val name1: String
        get() {
            // Reading name1 replaces a null name with "" on the object itself; the returned value
            // has every double quote removed, so Milk "2L" comes back as Milk 2L.
            if (name == null) name = ""
            return name!!.replace("\"".toRegex(), "")
        }

    override fun toString(): String {
        // Returns the untrimmed category code, not the product name.
        return "" + merchandiseCategoryCode
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(distance)
        dest.writeString(merchandiseCategoryCode)
        dest.writeLong(merchandiseCategoryId)
        dest.writeDouble(score)
        dest.writeString(merchandiseCategoryName)
        dest.writeString(productCode)
        dest.writeString(name)
        dest.writeString(section)
        dest.writeParcelable(product, flags)
        dest.writeByte((if (titleOn) 1 else 0).toByte())
        dest.writeByte((if (isChecked) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DatabaseProductModel> = object : Parcelable.Creator<DatabaseProductModel> {
            override fun createFromParcel(`in`: Parcel): DatabaseProductModel {
                return DatabaseProductModel(`in`)
            }

            override fun newArray(size: Int): Array<DatabaseProductModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
