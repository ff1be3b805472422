/*
 * Lets a plain function be registered as an androidx Observer, with onChanged passing each value
 * straight to that function.
 */
package com.weldevik.harvestmarket.modules.product

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any other Observer that is also a FunctionAdapter counts as equal when its delegate is the
     * same function. Two wrappers of one function therefore match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the delegate, so wrappers that are equal share a hash code.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
