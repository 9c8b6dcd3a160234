package aani.brothers.iconchanger.util

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Shows part of the previous and next pages beside the current one: each page gets a horizontal
 * margin, and pages away from the centre are pulled in so that nextItemVisibleSize of them shows.
 */
fun ViewPager2.setPreviewBothSide(
    @DimenRes nextItemVisibleSize: Int,
    @DimenRes currentItemHorizontalMargin: Int
) {
    offscreenPageLimit = 1
    val margin = resources.getDimensionPixelOffset(currentItemHorizontalMargin)
    val pageTranslationX = resources.getDimension(nextItemVisibleSize) + margin
    setPageTransformer { page, position ->
        page.translationX = -pageTranslationX * position
        page.scaleY = 1 - 0.15f * abs(position)
    }
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.left = margin
            outRect.right = margin
        }
    })
}
