/*
 * Lists themes as preview tiles, and can put one fixed extra tile first that opens
 * EditorPickActivity. When haveEditorPick is true, getItemCount adds one row and onBindViewHolder
 * shifts every theme index down by one. Each theme row shows its progress indicator, loads the
 * first preview URL with Glide, and hides the indicator in both load callbacks. Tapping a theme
 * row passes its ThemesItem to the ThemeListener, while the extra tile starts its activity
 * directly.
 */
package aani.brothers.iconchanger.adapter

import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.databinding.LayoutRowItemThemeBinding
import aani.brothers.iconchanger.model.ThemesItem
import aani.brothers.iconchanger.ui.EditorPickActivity
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ThemeAdapter(
    private val activity: Activity,
    private var listeners: ThemeListener,
    private var haveEditorPick: Boolean
) :
    RecyclerView.Adapter<ThemeAdapter.MyViewHolder>() {

    private var themes: List<ThemesItem> = ArrayList()

    class MyViewHolder(var binding: LayoutRowItemThemeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = LayoutRowItemThemeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (haveEditorPick && holder.absoluteAdapterPosition == 0) {
            // Clearing first cancels any Glide load still running for this recycled view, so a
            // late theme image cannot replace the static tile image.
            Glide.with(activity).clear(holder.binding.ivPreview)
            holder.binding.ivPreview.setImageResource(R.drawable.img_editorpick)
            holder.binding.progressCircular.visibility = View.GONE
            holder.itemView.setOnClickListener {
                activity.startActivity(
                    Intent(activity, EditorPickActivity::class.java)
                )
            }
        } else {
            holder.binding.progressCircular.visibility = View.VISIBLE
            // Skips past the extra tile: with haveEditorPick true, adapter position 3 reads
            // themes[2]; without it, position 3 reads themes[3].
            val data = themes[position - if (haveEditorPick) 1 else 0]

            // If preview is null or empty, the model passed to Glide is null.
            Glide.with(activity).load(data.preview?.getOrNull(0)?.previewUrl)
                .placeholder(R.drawable.ic_theme_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.binding.progressCircular.visibility = View.GONE
                        Log.e("TAG", "onLoadFailed: " + e)
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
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
                        // Returning false lets Glide put the drawable into ivPreview as usual.
                        return false
                    }

                })
                .into(holder.binding.ivPreview)

            holder.itemView.setOnClickListener {
                listeners.onItemClick(data)
            }
        }

    }

    override fun getItemCount(): Int {
        if (haveEditorPick) {
            // The extra tile adds one row, so 5 themes give 6 rows.
            return themes.size + 1
        }
        return themes.size
    }

    fun addAll(themes: List<ThemesItem>) {
        this.themes = themes
        notifyDataSetChanged()
    }

    interface ThemeListener {
        fun onItemClick(themesItem: ThemesItem)

    }
}
