/*
 * Shows theme preview images, one page per PreviewItem. Each page shows a progress spinner while
 * Glide loads the preview URL. The spinner is hidden when the load succeeds or fails. A null list
 * gives no pages.
 */
package aani.brothers.iconchanger.ui.adapter

import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.databinding.LayoutViewPreviewBinding
import aani.brothers.iconchanger.model.PreviewItem
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class ThemePreviewPagerAdapter(var context: Context, var previewList: MutableList<PreviewItem>?) :
    RecyclerView.Adapter<ThemePreviewPagerAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            LayoutViewPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, so onBindViewHolder never runs for it.
        return previewList?.size ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Shown again on every bind because a recycled holder may still have it hidden from its
        // last load.
        holder.binding.progressCircular.visibility = View.VISIBLE
        Glide.with(context)
            .load(previewList?.get(position)?.previewUrl)
            .placeholder(R.drawable.ic_theme_placeholder)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontTransform()
            ).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.binding.progressCircular.visibility = View.GONE
                    // Returning false leaves the failure to Glide, so the view keeps its normal
                    // error and placeholder handling; only the spinner is hidden here.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.binding.progressCircular.visibility = View.GONE
                    // Returning false lets Glide set the drawable into imageView as usual after
                    // the spinner is hidden.
                    return false
                }
            })
            .into(holder.binding.imageView)
    }

    class Holder(val binding: LayoutViewPreviewBinding) : RecyclerView.ViewHolder(binding.root)
}
