/*
 * Shows the stored customer's settings menu as a vertical list built by MenuHandler, minus the
 * "Shop Online" entry, using SideMenuAdapter with this fragment as the click listener. onAttach
 * must run first: it stores the host, which must be both a MainActivityInterface and an Activity,
 * and onCreateView and onResume read those fields. Clicks on menu rows go back through
 * MenuHandler.menuClicked. onResume resets the host toolbar title each time the fragment resumes.
 */
package com.weldevik.harvestmarket.modules.settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.UserSettingsFragmentBinding
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.SideMenuModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.MenuHandler

import java.util.ArrayList
import java.util.Locale

class UserSettingsFragment : WeldevikFragment(), ListItemClickListener {
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var binding: UserSettingsFragmentBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    private val simpleName = "UserSettingsFragment"

    private fun loadUsersMenu() {
        // With no stored customer, the RecyclerView gets no adapter or layout manager, so the list
        // stays empty.
        val currentUser: CustomerModel? = AppPreferences.getCustomer()
        if (currentUser != null) {
            val sideMenus = MenuHandler.createSideMenuList(localContext, currentUser)
            val sideMenuAdapter = SideMenuAdapter(localContext,
                sideMenus.filter{ obj: SideMenuModel -> obj.screenName.lowercase(Locale.ROOT) != "Shop Online".lowercase(Locale.ROOT) },this)
            val layoutManager = LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
            binding.rvUserMenu.layoutManager = layoutManager
            binding.rvUserMenu.adapter = sideMenuAdapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host does not implement MainActivityInterface. All three lateinit
        // fields are set here, before onCreateView and onResume use them.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserSettingsFragmentBinding.inflate(inflater, container, false)
        loadUsersMenu()

        // Converts 56dp to pixels, rounding by adding 0.5 before truncating. At density 2.0 that
        // gives 112.5, so 112 px, which is applied as bottom padding.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val scale = localContext.resources.displayMetrics.density
            val marginRight = (56 * scale + 0.5f) //converting 56dp to pixels
            binding.rvUserMenu.setPadding(0, 0, 0, marginRight.toInt())// in pixels
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val title = ChangeCase.toTitleCase(localActivityContext.resources.getString(R.string.user_settings))
        mainActivityInterface.setToolbar(title, localActivityContext.resources.getString(R.string.user_settings), false)
    }

    override fun onItemClicked(model: Any?, view: View, pos: Int) {
        // Acts only on clicks from the row view that carry a SideMenuModel and ignores anything
        // else.
        if (view.id == R.id.rl_side_menu_item && model is SideMenuModel) {
            MenuHandler.menuClicked(model, mainActivityInterface, requireActivity() as AppCompatActivity)
        }
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>) {}
}
