/*
 * Hosts a pager under a top bar with two tabs. Clicking a tab recolours the bar and switches the
 * page: the icon tab goes to page 0 and the wallpaper tab to page 1. Swiping to a page triggers
 * the matching tab's click, so the bar and the pager stay in step from either direction. The
 * launching intent decides whether the bar is shown and swiping is allowed, and it supplies the
 * PATH handed to the pager adapter. A banner ad is shown through NikUnityManager.
 */
package aani.brothers.iconchanger.ui

import aani.brothers.iconchanger.databinding.ActivityThemeChangerBinding
import aani.brothers.iconchanger.ui.adapter.IconChangerPagerAdapter
import aani.brothers.iconchanger.util.NikUnityManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

class ThemeChangerActivity : BaseActivity() {
    lateinit var binding : ActivityThemeChangerBinding
    var nikUnityManager: NikUnityManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemeChangerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        nikUnityManager = NikUnityManager(this ,this)
        nikUnityManager?.showBanner(this, binding.adcontainer, false)
        binding.layIcon.performClick()
        setupTopbar()
        // With isIcon true the top bar is hidden and swiping is disabled, so the user stays on the
        // page the pager opens at.
        binding.toolbar.isVisible = !intent.getBooleanExtra("isIcon", false)
        binding.pager.isUserInputEnabled = binding.toolbar.isVisible
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        binding.pager.offscreenPageLimit = 2
        binding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Position 0 selects the icon tab and every other position selects the wallpaper tab,
            // so each swipe recolours the bar.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.layIcon.performClick()
                } else {
                    binding.layWallpaper.performClick()
                }
            }
        })
        val path = intent.getStringExtra("PATH") ?: ""
        binding.pager.adapter =
            IconChangerPagerAdapter(path, this)



    }

    private fun setupTopbar() {
        // Each tab handler makes its own text and icon tint black and its underline visible, turns
        // the other tab white with its underline hidden, then moves the pager. The two handlers
        // mirror each other and must change together.
        binding.layWallpaper.setOnClickListener {
            binding.tvBarWallpaper.setTextColor(Color.BLACK)
            binding.tvBarIcon.setTextColor(Color.WHITE)
            binding.viewBarIcon.visibility = View.INVISIBLE
            binding.viewBarWallpaper.visibility = View.VISIBLE
            binding.ivWallpaper.imageTintList = ColorStateList.valueOf(Color.BLACK)
            binding.ivIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.pager.currentItem = 1
        }
        binding.layIcon.setOnClickListener {
            binding.tvBarIcon.setTextColor(Color.BLACK)
            binding.tvBarWallpaper.setTextColor(Color.WHITE)
            binding.viewBarWallpaper.visibility = View.INVISIBLE
            binding.viewBarIcon.visibility = View.VISIBLE
            binding.ivIcon.imageTintList = ColorStateList.valueOf(Color.BLACK)
            binding.ivWallpaper.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.pager.currentItem = 0
        }
    }

    fun setWallpaper(destIcon: String) {

    }
}
