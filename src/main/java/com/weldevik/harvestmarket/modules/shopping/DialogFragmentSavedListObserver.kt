/*
 * Wraps a one-argument lambda as a LiveData Observer and passes each change to it.
 */
package com.weldevik.harvestmarket.modules.shopping

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class DialogFragmentSavedListObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
            return function
        }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equality and hashing follow the wrapped function, so any Observer FunctionAdapter with the
     * same delegate counts as equal, whatever its class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
