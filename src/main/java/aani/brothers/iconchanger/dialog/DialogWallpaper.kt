/*
 * Shows a full-screen dialog that previews a wallpaper image file and passes the wallpaper model
 * to a caller-supplied callback when the set button is pressed. onCreate applies the full-screen
 * style and closes the dialog if no wallpaper was given. onCreateView inflates the binding, and
 * onViewCreated then uses it to load the image with Glide and attach the button listeners. onStart
 * makes the window draw edge to edge behind a transparent status bar, and the top bar pads itself
 * by the status-bar inset so that it stays below the bar.
 */
package aani.brothers.iconchanger.dialog

import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.databinding.LayoutDialogWallpaperBinding
import aani.brothers.iconchanger.model.WallpaperChangeModel
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import java.io.File

/**
 * FragmentManager re-creates dialogs with the no-arg constructor below, and constructor arguments
 * are not saved, so a re-created instance gets null wallpaper and callback and closes.
 */
class DialogWallpaper(private val wallpaper: WallpaperChangeModel? = null, private val callback: Callback?) : DialogFragment() {

    /**
     * Assigned in onCreateView; initView and initListeners dereference it with !!, so they only
     * work after inflation.
     */
    private var binding: LayoutDialogWallpaperBinding? = null

    constructor() : this(null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Iconger_FullScreenDialogStyle)
        if (wallpaper == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LayoutDialogWallpaperBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initListeners()
    }

    private fun initListeners() {
        binding!!.run {

            buttonBack.setOnClickListener {

                dialog!!.dismiss()
            }

            // After the toast and callback the dialog stays open; closing it is left to the
            // callback's owner or the back button.
            buttonSetWallpaper.setOnClickListener {

                Toast.makeText(activity?.applicationContext, "Wallpaper set on HomeScreen", Toast.LENGTH_LONG).show()
                callback!!.onResult(wallpaper!!)
            }
        }
    }

    private fun initView() {

        binding!!.run {

            Glide.with(requireActivity())
                .load(File(wallpaper!!.destIcon))
                .centerCrop()
                .into(imageViewWallpaper)

            // Content is laid out under the status bar (see onStart), so the top bar is pushed
            // down by the status-bar height to keep its controls visible.
            topActionBar.setOnApplyWindowInsetsListener { v, insets ->
                v.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                insets
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // From API 28 (P), lets the dialog window extend into a display cutout on the short edges.
        if (dialog != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dialog!!.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        val window = dialog!!.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lets content sit beneath the status bar, and LIGHT_STATUS_BAR gives
        // dark status-bar icons over the transparent bar set below.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Both methods have empty default bodies, so implementers override only what they need; this
     * class never calls onClose.
     */
    interface Callback {
        fun onResult(wp: WallpaperChangeModel) {

        }

        fun onClose() {

        }
    }

    companion object {
        const val TAG = "DialogWallpaper"
    }

}
