/*
 * Hosts a two-tab top bar above one fragment container that shows either HomeFragment or
 * IconThemeFragment. onCreate inflates the binding and creates a NikUnityManager, which is asked
 * to show a banner in the adcontainer view. It then wires the tab clicks and loads the home
 * fragment first. Each tab click recolors both tabs and replaces the container's content with a
 * newly created fragment.
 */
package aani.brothers.iconchanger.ui

import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.databinding.ActivityDashboardBinding
import aani.brothers.iconchanger.ui.fragment.HomeFragment
import aani.brothers.iconchanger.ui.fragment.IconThemeFragment
import aani.brothers.iconchanger.util.NikUnityManager
import android.content.res.ColorStateList
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import android.os.Bundle
import android.view.View

class DashboardActivity : BaseActivity() {
    lateinit var binding: ActivityDashboardBinding
    var nikUnityManager: NikUnityManager? = null

    private var homeFragment: HomeFragment?=null
    private var iconFragment: IconThemeFragment?=null
     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        nikUnityManager = NikUnityManager(this, this)
        nikUnityManager!!.showBanner(this, binding.adcontainer, false)
        setupTopbar()
        loadHomeFragment()
    }

    private fun setupTopbar() {
        // The selected tab gets black text and tint and a visible underline, while the other tab
        // turns white. INVISIBLE rather than GONE keeps the bar's layout from shifting.
        binding.layTheme.setOnClickListener {
            binding.tvBarTheme.setTextColor(BLACK)
            binding.tvBarIcon.setTextColor(WHITE)

            binding.viewBarIcon.visibility = View.INVISIBLE
            binding.viewBarThemes.visibility = View.VISIBLE

            binding.ivTheme.imageTintList = ColorStateList.valueOf(BLACK)
            binding.ivIcon.imageTintList = ColorStateList.valueOf(WHITE)

            loadHomeFragment()
        }

        binding.layIcon.setOnClickListener {
            binding.tvBarIcon.setTextColor(BLACK)
            binding.tvBarTheme.setTextColor(WHITE)

            binding.viewBarThemes.visibility = View.INVISIBLE
            binding.viewBarIcon.visibility = View.VISIBLE

            binding.ivIcon.imageTintList = ColorStateList.valueOf(BLACK)
            binding.ivTheme.imageTintList = ColorStateList.valueOf(WHITE)

            loadIconFragment()
        }
    }

    /**
     * Each call builds a new instance, so tapping the active tab again rebuilds the fragment and
     * discards its state.
     */
    private fun loadIconFragment() {
        iconFragment = IconThemeFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, iconFragment!!,"IconThemeFragment")
        // commitAllowingStateLoss lets the replace go through even after the activity state is
        // saved, but the change may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Because onCreate also calls this, a recreated activity swaps any restored fragment for a new
     * HomeFragment.
     */
    private fun loadHomeFragment() {
        homeFragment = HomeFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, homeFragment!!,"HomeFragment")
        transaction.commitAllowingStateLoss()

    }

}
