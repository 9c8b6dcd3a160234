/*
 * Shows a two-column grid of the images in the "wallpapers" subfolder of a directory path given at
 * creation, and sets the one the user picks as the device wallpaper. newInstance stores the path
 * in the arguments, onCreate copies it into path, and onViewCreated binds the view and fills the
 * adapter from that folder. A tap first checks a stored purchase flag. If the flag is set, a
 * DialogWallpaper confirms the pick, and its callback decodes the file and passes it to
 * WallpaperManager; otherwise the purchase screen opens.
 */
package aani.brothers.iconchanger.ui.fragment

import aani.brothers.iconchanger.databinding.FragmentWallpaperChangerBinding
import aani.brothers.iconchanger.dialog.DialogWallpaper
import aani.brothers.iconchanger.model.WallpaperChangeModel
import aani.brothers.iconchanger.ui.PurchaseOneActivity
import aani.brothers.iconchanger.ui.adapter.WallpaperAdapter
import aani.brothers.iconchanger.util.TinyDB
import aani.brothers.iconchanger.util.getWallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WallpaperChangerFragment : Fragment() {

    /**
     * Assigned in onViewCreated rather than onCreateView, so reading it before the view exists
     * throws.
     */
    lateinit var binding: FragmentWallpaperChangerBinding

    companion object {
        @JvmStatic
        fun newInstance(paths: String) =
            WallpaperChangerFragment().apply {
                arguments = Bundle().apply {
                    // The key "path" must match the key read back in onCreate.
                    putString("path", paths)
                }
            }

    }

    private var adapter: WallpaperAdapter? = null
    private var isSpacing = true
    var path: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the "path" entry is missing, getString returns null and the template turns it
            // into the text "null" instead of leaving path empty.
            path = "${it.getString("path")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding made here is dropped, and onViewCreated binds the same root view again to
        // fill the field.
        return FragmentWallpaperChangerBinding.inflate(inflater, container, false).root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWallpaperChangerBinding.bind(view)
        initAdapter()
    }

    private fun initAdapter() {

        binding.recyclerView.scheduleLayoutAnimation()
        // Keeps up to 20 off-screen item views ready, so scrolling back does not rebind them.
        binding.recyclerView.setItemViewCacheSize(20)

        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)


        adapter = WallpaperAdapter(requireActivity(), object :
            WallpaperAdapter.WallpaperPickListener {
            override fun onItemClick(wallpaper: WallpaperChangeModel) {

                // The "isPurchased" flag in TinyDB decides whether the wallpaper can be applied or
                // the user is sent to buy.
                if (TinyDB(requireActivity()).getBoolean("isPurchased")) {

                    // Declared before the dialog is built so the callback can refer to it and
                    // dismiss it; by the time onResult runs, the assignment below has finished.
                    var dialog: DialogWallpaper? = null

                    dialog = DialogWallpaper(wallpaper, object : DialogWallpaper.Callback {
                        override fun onResult(wp: WallpaperChangeModel) {
                                dialog?.dismiss()
                                val wpm =
                                    WallpaperManager.getInstance(requireContext())
                               // Decoding the file and setting the wallpaper run in a coroutine,
                               // off the calling thread; a failure there is caught and logged.
                               GlobalScope.launch {
                                    try {
                                        val bitmap = BitmapFactory.decodeFile(wp.destIcon)
                                        wpm.setBitmap(bitmap)
                                    } catch (e: Exception) {
                                        Log.e("DialogWallpaper", "failed to set wallpaper")
                                    }
                                }
                        }
                    })
                    // Lets back or an outside tap close the dialog without calling onResult.
                    dialog.isCancelable = true
                    val transaction =
                        requireActivity().supportFragmentManager.beginTransaction()
                    dialog.show(transaction, DialogWallpaper.TAG)
                } else {

                    val intent = Intent(requireActivity(), PurchaseOneActivity::class.java)
                    // Sends the purchase screen the "isfromDashboard" extra set to true.
                    intent.putExtra("isfromDashboard", true)
                    startActivity(intent)
                }

            }


        })


        binding.recyclerView.adapter = adapter

        // For example, a path of ".../themes/ocean" lists ".../themes/ocean/wallpapers", and each
        // entry becomes one grid item; getWallpaper throws if that folder cannot be listed.
        adapter?.addAll(File(path + File.separator + "wallpapers").getWallpaper())


    }


}
