/*
 * Shows icon-pack previews in a list and passes the tapped theme to the ThemeListener. Glide loads
 * each preview and shows a placeholder until the image arrives. addAll swaps in a new list and
 * redraws every row.
 */
package aani.brothers.iconchanger.ui.adapter

import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.databinding.LayoutRowItemIconPackBinding
import aani.brothers.iconchanger.model.ThemesItem
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class IconPackAdapter(
    private val activity: Activity,
    private var listeners: ThemeListener,
    ) : RecyclerView.Adapter<IconPackAdapter.MyViewHolder>() {
    private var themes: MutableList<ThemesItem> = mutableListOf()

    class MyViewHolder(var binding: LayoutRowItemIconPackBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutRowItemIconPackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentTheme = themes[position]
        Glide.with(activity).load(currentTheme.iconPreview)
            .placeholder(R.drawable.placeholder_icon)
            .into(holder.binding.imageView)

        // The click handler keeps the item from this bind and passes that whole ThemesItem to the
        // listener.
        holder.itemView.setOnClickListener {
            listeners.onItemClick(currentTheme)
        }
    }

    override fun getItemCount(): Int {
        return themes.size
    }

    /**
     * Keeps the given list itself, not a copy, so changes the caller makes to it show up after the
     * next notify.
     */
    fun addAll(themes: MutableList<ThemesItem>) {
        this.themes = themes
        notifyDataSetChanged()
    }

    interface ThemeListener{
        fun onItemClick(themesItem: ThemesItem)
    }
}
