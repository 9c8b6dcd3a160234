/*
 * Shows rows that pair a destination icon with a source app and keeps each row's selection state
 * in its IconChangeModel. Tapping a row's source image opens DialogChooseApps; the picked app's
 * icon, name and package are written into that row's model, which is then marked selected. The
 * listener then gets the new selected count and the row is rebound. The checkbox stays disabled
 * until an app is picked, and it changes the selection only when the user presses it.
 * getListOfSelected rescans the whole list on each call.
 */
package aani.brothers.iconchanger.ui.adapter

import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.databinding.LayoutIconChangeRowItemBinding
import aani.brothers.iconchanger.dialog.DialogChooseApps
import aani.brothers.iconchanger.model.AppData
import aani.brothers.iconchanger.model.IconChangeModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class IconChangeAdapter(
    private val activity: AppCompatActivity,
    private val listener: IconChangeListener,
) : RecyclerView.Adapter<IconChangeAdapter.MyViewHolder>() {

    /**
     * Replaced by reference in addAll, so the row callbacks below write straight into the caller's
     * models.
     */
    private var iconChanges = ArrayList<IconChangeModel>()

    class MyViewHolder(var binding: LayoutIconChangeRowItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            LayoutIconChangeRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val iconChange = iconChanges[position]
        Glide.with(activity).load(iconChange.destIcon).into(holder.binding.imageDestIcon)

        // srcIcon stays null until an app is picked for the row, so until then the row shows the
        // default source image, also in a recycled holder.
        if (iconChange.srcIcon != null)
            Glide.with(activity).load(iconChange.srcIcon).into(holder.binding.imageSrcIcon)
        else
            Glide.with(activity).load(R.drawable.img_src_icon).into(holder.binding.imageSrcIcon)

        holder.binding.editAppName.setText(iconChange.appName)

        holder.binding.imageSrcIcon.setOnClickListener {
            // The callback keeps the iconChange and position from this bind, so the result goes to
            // the row that was bound when the dialog opened.
            chooseAppDialog(object : DialogChooseApps.Callback {
                override fun onResult(appData: AppData) {
                    iconChange.srcIcon = appData.appIconDrawable
                    iconChange.appName = appData.appName
                    iconChange.packageName = appData.packageName
                    // Picking an app also selects the row, and the count is taken again from a
                    // full scan of the list.
                    iconChange.isSelected = true
                    listener.onSelectCountChange(getListOfSelected().size)
                    notifyItemChanged(position)
                }

                override fun onClose() {
                }
            })
        }

        // The listener from an earlier bind is still attached here; the isPressed check below
        // keeps this programmatic set from changing that older row.
        holder.binding.isSelected.isChecked = iconChange.isSelected
        // Enabled only after an app is chosen, so a row with no source can't be selected by the
        // user.
        holder.binding.isSelected.isEnabled = iconChange.srcIcon != null
        holder.binding.isSelected.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                iconChange.isSelected = isChecked
                listener.onSelectCountChange(getListOfSelected().size)
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Builds a new list in adapter order on each call and returns it empty when no row is
     * selected; onSelectCountChange uses only its size.
     */
    fun getListOfSelected(): ArrayList<IconChangeModel> {
        val list = arrayListOf<IconChangeModel>()
        iconChanges.forEach {
            if (it.isSelected)
                list.add(it)
        }
        return list
    }

    private fun chooseAppDialog(callback: DialogChooseApps.Callback) {
        DialogChooseApps(callback).apply {
            isCancelable = true
        }.show(
            activity.supportFragmentManager.beginTransaction(),
            DialogChooseApps.TAG
        )
    }

    override fun getItemCount(): Int {
        return iconChanges.size
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    fun addAll(iconChanges: ArrayList<IconChangeModel>) {
        this.iconChanges = iconChanges
        notifyDataSetChanged()
    }

    interface IconChangeListener {
        fun onSelectCountChange(count: Int)
    }
}
