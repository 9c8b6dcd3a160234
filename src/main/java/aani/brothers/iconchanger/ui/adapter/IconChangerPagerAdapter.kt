/*
 * Pages for a two-page pager. Position 0 is the icon changer and any other position is the
 * wallpaper changer, and both get the same path.
 */
package aani.brothers.iconchanger.ui.adapter

import aani.brothers.iconchanger.ui.fragment.IconChangerFragment
import aani.brothers.iconchanger.ui.fragment.WallpaperChangerFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class IconChangerPagerAdapter(private val path: String, val fa: AppCompatActivity) :
    FragmentStateAdapter(fa) {

    override fun createFragment(position: Int): Fragment {
        return if (position == 0)
            IconChangerFragment.newInstance(path)
        else
            WallpaperChangerFragment.newInstance(path)
    }

    override fun getItemCount(): Int {
        // The fixed count means createFragment only ever gets positions 0 and 1.
        return 2
    }
}
