/*
 * Wraps a Kotlin function as a LiveData Observer and passes each changed value to it. Both
 * equality and hash code come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package com.weldevik.harvestmarket.modules.flyer

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FragmentFlyerPageObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter)  return false
        if (functionDelegate != other.functionDelegate)
            return false
        return true
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
