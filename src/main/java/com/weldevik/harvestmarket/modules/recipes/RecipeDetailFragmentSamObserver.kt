/*
 * Wraps a one-argument function as a lifecycle Observer and passes each changed value straight to
 * it. Equality and hash code come from the wrapped function, so two wrappers of one function count
 * as the same observer.
 */
package com.weldevik.harvestmarket.modules.recipes

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// SAM adapter exposing a function as a lifecycle Observer
internal class RecipeDetailFragmentSamObserver(
    private val function: Function1<Any?, Unit>
) :
    Observer<Any?>, FunctionAdapter {


    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter whose function delegate is equal to this
     * one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
