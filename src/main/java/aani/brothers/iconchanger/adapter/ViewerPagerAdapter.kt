/*
 * Pages through a list of PreviewItem, giving each position its own ViewPreviewFragment built with
 * the host activity. Fragments are recorded by position in a SparseArray when instantiated and
 * removed when destroyed. Returning POSITION_NONE makes every data-set change rebuild all pages.
 */
package aani.brothers.iconchanger.adapter

import android.app.Activity
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import aani.brothers.iconchanger.model.PreviewItem
import aani.brothers.iconchanger.ui.fragment.ViewPreviewFragment

class ViewerPagerAdapter(
    fm: FragmentManager?,
    private var medias: List<PreviewItem>?,
    private val activity: Activity
) : FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removing the entry before the base class destroys the page keeps the array holding only
        // pages the pager currently keeps.
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    private val registeredFragments = SparseArray<Fragment>()

    override fun getItem(pos: Int): Fragment {
        val item = medias!![pos]
        return ViewPreviewFragment(
            activity,
            item
        )
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun getCount(): Int {
        return medias!!.size
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged drop and re-create every page rather than reuse
     * existing fragments.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
