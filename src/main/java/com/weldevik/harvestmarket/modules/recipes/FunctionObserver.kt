/*
 * Adapts a plain function to an androidx Observer, passing each changed value straight to it.
 * hashCode uses the function's hash to match equals.
 */
package com.weldevik.harvestmarket.modules.recipes

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (value: Any?) -> Unit?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
