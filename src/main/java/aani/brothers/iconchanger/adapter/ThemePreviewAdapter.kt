package aani.brothers.iconchanger.adapter

import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.databinding.LayoutRowItemThemePreviewBinding
import aani.brothers.iconchanger.model.PreviewItem
import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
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

/**
 * Binds the preview images of a theme into image rows, each loaded by Glide from its previewUrl.
 * loadImage builds a request with a thumbnail request for the same URL, and gives both the same
 * options: automatic disk caching, a 150×300 size, a colour placeholder and no transformation. The
 * row's progress indicator is hidden when the main request succeeds or fails. A tap calls
 * onItemClick with no argument, so the listener is not told which preview was chosen. addAll
 * replaces the whole list and rebinds every row.
 */
class ThemePreviewAdapter(
    private val activity: Activity,
    private var listeners: ThemeListener,

) :
        RecyclerView.Adapter<ThemePreviewAdapter.MyViewHolder>() {

    private var previews: List<PreviewItem> = ArrayList()

    class MyViewHolder(var binding: LayoutRowItemThemePreviewBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = LayoutRowItemThemePreviewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Every bind starts a new Glide request into this holder's ImageView; Glide replaces any
        // earlier request on that view.
        loadImage(previews[position], holder)
        holder.itemView.setOnClickListener {
            listeners.onItemClick()
        }
    }

    /**
     * The non-null assertion throws NullPointerException during binding if a PreviewItem has a
     * null previewUrl.
     */
    private fun loadImage(previewItem: PreviewItem, holder: MyViewHolder) {
        Glide.with(activity).load(previewItem.previewUrl!!)

                .thumbnail(Glide.with(activity).load(previewItem.previewUrl).apply(
                        RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .override(150, 300)
                                .placeholder(R.color.purple_200)
                                .dontTransform()
                ))
                .apply(
                        RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .override(150, 300)
                                .placeholder(R.color.purple_200)
                                .dontTransform()
                )
                .listener(object : RequestListener<Drawable> {
                    // This listener is attached to the main request only, so the thumbnail's
                    // success or failure never reaches these callbacks.
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                    ): Boolean {
                        holder.binding.progressCircular.visibility = View.GONE
                        Log.e("TAG", "onLoadFailed: " + e)
                        // Returning false leaves Glide to show its placeholder or error handling
                        // on the target.
                        return false

                    }

                    override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide set the loaded drawable into imageView after
                        // the indicator is hidden.
                        holder.binding.progressCircular.visibility = View.GONE
                        return false
                    }

                })
                .into(holder.binding.imageView)
    }

    override fun getItemCount(): Int {
        return previews.size
    }

    /**
     * Keeps the caller's list reference and calls notifyDataSetChanged, so every row is rebound.
     */
    fun addAll(previews: List<PreviewItem>) {
        this.previews = previews
        notifyDataSetChanged()
    }

    interface ThemeListener {
        /**
         * Takes no parameter, so a receiver reacts the same way whichever preview was tapped.
         */
        fun onItemClick()

    }
}
