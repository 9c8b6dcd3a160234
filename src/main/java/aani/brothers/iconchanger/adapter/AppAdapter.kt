/*
 * Binds a list of AppData into rows that show each app's icon and name, and passes a tapped row's
 * AppData to the AppPickListener. The list starts empty and is replaced as a whole through addAll,
 * which rebinds every row.
 */
package aani.brothers.iconchanger.adapter

import aani.brothers.iconchanger.databinding.LayoutAppRowItemBinding
import aani.brothers.iconchanger.model.AppData
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class AppAdapter(
    private val activity: Activity,
    private var listeners: AppPickListener,
) :
    RecyclerView.Adapter<AppAdapter.MyViewHolder>() {

    private var appDatas: ArrayList<AppData> = ArrayList()

    class MyViewHolder(var binding: LayoutAppRowItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = LayoutAppRowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = appDatas[position]
        // Loads the icon with no disk or memory cache, decoded as ARGB_8888 at its original size
        // and fit-centred into the row's ImageView.
        Glide.with(activity).load(data.appIconDrawable).apply(
            RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override(Target.SIZE_ORIGINAL)
        ).into(holder.binding.imageView)

        holder.binding.appName.text = data.appName
        // The click handler captures the AppData bound to this row, so a recycled holder sends the
        // item it was last bound to.
        holder.itemView.setOnClickListener {
            listeners.onItemClick(data)
        }
    }

    override fun getItemCount(): Int {
        return appDatas.size
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up here without any notification.
     */
    fun addAll(appDatas: ArrayList<AppData>) {
        this.appDatas = appDatas
        notifyDataSetChanged()
    }

    interface AppPickListener {
        fun onItemClick(appData: AppData)

    }
}
