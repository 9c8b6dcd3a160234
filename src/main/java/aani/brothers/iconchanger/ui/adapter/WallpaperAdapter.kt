/*
 * Shows wallpaper images from local files in a list and passes the tapped WallpaperChangeModel to
 * the WallpaperPickListener. Each image is scaled with fitCenter and shows a placeholder while it
 * loads. addAll swaps in a new list and redraws every row.
 */
package aani.brothers.iconchanger.ui.adapter

import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.databinding.LayoutWallpaperRowItemBinding
import aani.brothers.iconchanger.model.WallpaperChangeModel
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File

class WallpaperAdapter(
    private val activity: Activity,
    private var listeners: WallpaperPickListener,
) : RecyclerView.Adapter<WallpaperAdapter.MyViewHolder>() {
    private var wallpapers: ArrayList<WallpaperChangeModel> = ArrayList()

    class MyViewHolder(var binding: LayoutWallpaperRowItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutWallpaperRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val wallpaper = wallpapers[position]
        // destIcon is read as a local file path, and fitCenter scales the whole image to fit
        // inside the view.
        Glide.with(activity).load(File(wallpaper.destIcon))
            .fitCenter()
            .placeholder(R.drawable.ic_theme_placeholder)
            .into(holder.binding.imageView)

        // The click passes the whole model captured at bind time, not only a path.
        holder.itemView.setOnClickListener {
            listeners.onItemClick(wallpaper)
        }
    }

    override fun getItemCount(): Int {
        return wallpapers.size
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    fun addAll(wallpapers: ArrayList<WallpaperChangeModel>) {
        this.wallpapers = wallpapers
        notifyDataSetChanged()
    }

    interface WallpaperPickListener{
        fun onItemClick(wallpaper: WallpaperChangeModel)
    }
}
