/*
 * Implements a compound counter widget. It inflates a layout holding a decrement label, a number
 * and an increment label, styles them from QuantityButton XML attributes, and keeps an integer
 * clamped between minNumber and finalNumber. A click reads the shown number, steps it through
 * setNumber when autoIncrement is on, and then reports to OnValueChangeListener. setNumber stores
 * the prior value in maxNumber, which callListener then uses as the old value in onValueChange, so
 * these two steps must keep that order.
 */
package com.weldevik.harvestmarket.ui

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weldevik.harvestmarket.R

class QuantityButton : RelativeLayout {
    private var numberText: TextView ? = null
    private var incrementButton: TextView ? = null
    private var decrementButton: TextView ? = null
    /**
     * Holds the value before the latest setNumber rather than an upper bound; finalNumber is the
     * upper limit.
     */
    private var maxNumber = 0
    private var minNumber = 0
    private var finalNumber = 0
    private var currentNumber = 0
    private var autoIncrement = false
    private var mListener: OnClickListener? = null
    private var mOnValueChangeListener: OnValueChangeListener? = null
    private var context: Context? = null
    private var attrs: AttributeSet? = null
    private var styleAttr = 0

    constructor(context: Context) : super(context) {
        this.context = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        this.attrs = attrs
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        this.attrs = attrs
        styleAttr = defStyleAttr
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.increment_decrement_buttons_layout, this)
        val resources: Resources = resources

        var grayLight = context?.let { ContextCompat.getColor(it, R.color.grey_color_e5) }
        var textWhite = context?.let { ContextCompat.getColor(it, android.R.color.white) }
        var textPrimary = context?.let { ContextCompat.getColor(it, R.color.textPrimary) }
        val rectangle = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle) }

        val attributeArray: TypedArray = context!!.obtainStyledAttributes(attrs, R.styleable.QuantityButton, styleAttr, 0)

        // Attributes are read by position in R.styleable.QuantityButton, so these indices must
        // follow that array's declared order.
        autoIncrement = attributeArray.getBoolean(0, false)
        minNumber = attributeArray.getInt(5, 0)
        finalNumber = attributeArray.getInt(4, Int.MAX_VALUE)

        // The 14sp default is converted to pixels here, which is why setTextSize below uses
        // COMPLEX_UNIT_PX instead of sp.
        val textSize = attributeArray.getDimension(7, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))

        // Each colour is null only when context is null. Otherwise the attribute value is used,
        // falling back to the resource default.
        val accentColor = if (grayLight != null) attributeArray.getColor(1, grayLight) else null
        val backgroundColor = if (textWhite != null) attributeArray.getColor(3, textWhite) else null
        val textColor = if (textPrimary != null) attributeArray.getColor(6, textPrimary) else null
        val backgroundDrawable = attributeArray.getDrawable(2)

        decrementButton = findViewById(R.id.decrement_button)
        if (backgroundColor != null) decrementButton!!.setBackgroundColor(backgroundColor)

        incrementButton = findViewById(R.id.increment_button)
        if (backgroundColor != null) incrementButton!!.setBackgroundColor(backgroundColor)

        numberText = findViewById(R.id.count_number_text)
        if (backgroundColor != null) numberText!!.setBackgroundColor(backgroundColor)

        val quantityLayout: RelativeLayout = findViewById(R.id.increment_decrement_buttons_main_layout)

        if (textColor != null) decrementButton!!.setTextColor(textColor)
        if (textColor != null) incrementButton!!.setTextColor(textColor)
        if (textColor != null) numberText!!.setTextColor(textColor)


        decrementButton!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        incrementButton!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        numberText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        var backgroundDrawableLocal = backgroundDrawable

        if(backgroundDrawableLocal == null){
            backgroundDrawableLocal = rectangle
        }

        // A null accentColor clears any colour filter. Otherwise the accent is applied in SRC
        // mode, which draws the filter colour in place of the drawable's own colours.
        backgroundDrawableLocal!!.colorFilter = accentColor?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC) }


        quantityLayout.background = backgroundDrawableLocal

        numberText!!.text = minNumber.toString()
        // The current and previous values both start at minNumber, so no onValueChange fires until
        // the value actually moves.
        currentNumber = minNumber
        maxNumber = currentNumber

        // decrementClicked receives the value read before stepping and is sent after any
        // onValueChange from setNumber. At minNumber the step is clamped back, so onValueChange is
        // skipped but decrementClicked still fires.
        decrementButton!!.setOnClickListener {
            val nextCount = numberText!!.text.toString().toInt()
            if (autoIncrement) {
                setNumber((nextCount - 1).toString(), true)
            }
            if (mOnValueChangeListener != null) mOnValueChangeListener!!.decrementClicked(this, nextCount)
        }

        incrementButton!!.setOnClickListener {
            val nextCount = numberText!!.text.toString().toInt()
            if (autoIncrement) {
                setNumber((nextCount + 1).toString(), true)
            }
            if (mOnValueChangeListener != null) mOnValueChangeListener!!.incrementClicked(this, nextCount)
        }

        attributeArray.recycle()
    }

    /**
     * mListener runs on every notifying setNumber, while onValueChange runs only when the clamped
     * value differs from the previous one.
     */
    private fun callListener(clickedView: View) {
        if (mListener != null) {
            mListener!!.onClick(clickedView)
        }
        if (mOnValueChangeListener != null && maxNumber != currentNumber) {
            mOnValueChangeListener!!.onValueChange(this, maxNumber, currentNumber)
        }
    }

    fun getNumber(): String {
        return currentNumber.toString()
    }

    /**
     * Throws NumberFormatException for non-numeric text. Example: with range 1..10 and value 3,
     * setNumber("15") stores 3 as the previous value and shows 10.
     */
    fun setNumber(number: String) {
        maxNumber = currentNumber
        currentNumber = number.toInt()
        if (currentNumber > finalNumber) {
            currentNumber = finalNumber
        }
        if (currentNumber < minNumber) {
            currentNumber = minNumber
        }
        numberText!!.text = currentNumber.toString()
    }

    /**
     * With notifyListener true, the example above then reports onValueChange(this, 3, 10).
     */
    fun setNumber(numberLocal: String, notifyListener: Boolean) {
        setNumber(numberLocal)
        if (notifyListener) {
            callListener(
                this
            )
        }
    }

    /**
     * Takes the widget's own OnClickListener rather than View's. That listener is invoked from
     * callListener, not by raw taps.
     */
    fun setOnClickListener(onClickListener: OnClickListener?) {
        mListener = onClickListener
    }

    fun setOnValueChangeListener(onValueChangeListener: OnValueChangeListener?) {
        mOnValueChangeListener = onValueChangeListener
    }

    /**
     * Only stores the limits. The current value and text are not re-clamped until the next
     * setNumber.
     */
    fun setRange(startingNumber: Int, endingNumber: Int) {
        minNumber = startingNumber
        finalNumber = endingNumber
    }

    /**
     * Recolours the three labels only. The layout background and the accent filter set in initView
     * stay as they are.
     */
    fun updateColors(backgroundColor: Int, textColor: Int) {
        numberText!!.setBackgroundColor(backgroundColor)
        incrementButton!!.setBackgroundColor(backgroundColor)
        decrementButton!!.setBackgroundColor(backgroundColor)
        numberText!!.setTextColor(textColor)
        incrementButton!!.setTextColor(textColor)
        decrementButton!!.setTextColor(textColor)
    }

    fun updateTextSize(unit: Int, newSize: Float) {
        numberText!!.setTextSize(unit, newSize)
        incrementButton!!.setTextSize(unit, newSize)
        decrementButton!!.setTextSize(unit, newSize)
    }

    interface OnClickListener {
        fun onClick(view: View)
    }

    interface OnValueChangeListener {
        fun onValueChange(view: QuantityButton, oldValue: Int, newValue: Int)
        fun incrementClicked(view: QuantityButton, oldValue: Int)
        fun decrementClicked(view: QuantityButton, oldValue: Int)
    }

}
