/*
 * Covers every layout listed in the generated data-binding mapper. Each layout is inflated through
 * DataBindingUtil inside a started host activity. Its binding class must be named after the
 * layout, and no public view or include field may be left null, searching into nested include
 * bindings too. A second test sets bound variables on one dialog layout and checks that the text
 * reaches its views.
 */
package com.weldevik.harvestmarket.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.weldevik.harvestmarket.DataBinderMapperImpl
import com.weldevik.harvestmarket.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /**
     * A started AppCompatActivity gives the inflater a themed context. The FrameLayout made in
     * inflate is only a parent to attach to.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Inflates a layout the way the app does, through DataBindingUtil and the app's mapper. */
    private fun inflate(layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, FrameLayout(activity), true)

    /** Names of the public view and include fields a binding (or an include in it) leaves null. */
    private fun nullFields(binding: ViewDataBinding, path: String): List<String> {
        var type: Class<*> = binding.javaClass
        val missing = mutableListOf<String>()
        // Climbs from the binding's class through its superclasses and stops at ViewDataBinding,
        // so fields declared on parent binding classes are checked too.
        while (type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                // Only public instance fields count, so private state and static members are
                // skipped.
                if (!Modifier.isPublic(field.modifiers) || Modifier.isStatic(field.modifiers)) continue
                when (val value = field.get(binding)) {
                    // A null field is reported by its path, such as dialog_warning.tvTitle. A
                    // nested binding is searched with its field name added to the path.
                    null -> missing += "$path.${field.name}"
                    is ViewDataBinding -> missing += nullFields(value, "$path.${field.name}")
                }
            }
            type = type.superclass
        }
        return missing
    }

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithEveryView() {
        // The mapper's inner lookup class holds the tag-to-layout-id map in a static field, read
        // here by reflection with access forced on.
        val keys = Class.forName(DataBinderMapperImpl::class.java.name + "\$InnerLayoutIdLookup")
            .getDeclaredField("sKeys").apply { isAccessible = true }.get(null) as Map<*, *>
        val faults = keys.map { (tag, layoutId) ->
            val name = (tag as String).removePrefix("layout/").removeSuffix("_0")
            // Any exception during inflation becomes a fault line instead of stopping the loop, so
            // one run lists every broken layout.
            try {
                val binding = inflate(layoutId as Int)
                // Each underscore part is capitalized and joined, so dialog_warning expects
                // DialogWarningBindingImpl.
                val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
                if (binding.javaClass.simpleName != expected) listOf("$name: ${binding.javaClass.simpleName}")
                else nullFields(binding, name)
            } catch (e: Exception) {
                listOf("$name: $e")
            }
        }.flatten()
        // Pins the layout count at 123, so adding or removing a bound layout means updating this
        // number.
        assertEquals(123, keys.size)
        // Asserting the faults as joined text makes a failure print every fault, one per line.
        assertEquals("", faults.joinToString("\n"))
    }

    @Test
    fun boundTitleAndMessageReachTheirViews() {
        val binding = inflate(R.layout.dialog_warning) as DialogWarningBinding
        binding.title = "Delete list?"
        binding.message = "The list and its items go."
        // Values set on the binding reach the views only once the pending bindings are executed.
        binding.executePendingBindings()
        assertEquals("Delete list?", binding.tvTitle.text.toString())
        assertEquals("The list and its items go.", binding.tvWarningMessage.text.toString())
    }
}
