/*
 * Shows a full-screen dialog that previews a theme's images in a tabbed pager and lets the user
 * download the theme's zip archive into cache/themes, extract it and pass the extracted folder
 * back. onViewCreated sets up insets, then the pager, then the listeners. The listeners pick the
 * download or edit layout from whether the archive already exists, and the download callbacks
 * switch between the progress, download and edit layouts. The edit button extracts only when the
 * folder is missing, then dismisses and reports the folder path through Callback.onResult.
 * Dismissal is passed on to the host activity when it implements OnDismissListener.
 */
package aani.brothers.iconchanger.dialog

import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.adapter.ViewerPagerAdapter
import aani.brothers.iconchanger.databinding.LayoutDialogPreviewThemeBinding
import aani.brothers.iconchanger.model.ThemesItem
import aani.brothers.iconchanger.util.ZipListener
import aani.brothers.iconchanger.util.unzip

import android.app.Activity
import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress

import java.io.File
import java.net.URI

class DialogPreviewTheme(private val themeItem: ThemesItem? = null, private val callback: Callback?) : DialogFragment() {

    private var binding: LayoutDialogPreviewThemeBinding? = null

    // FragmentManager re-creates the dialog with this constructor; without its theme it closes.
    constructor() : this(null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Iconger_FullScreenDialogStyle)
        // With no theme there is nothing to preview, so the dialog closes itself; the view setup
        // reads themeItem with !!, so it relies on a theme being present.
        if (themeItem == null) dismiss()
    }


    /**
     * Both methods have empty default bodies, so implementers override only what they need; this
     * dialog calls onResult with the extracted folder path.
     */
    interface Callback {
        fun onResult(themePath: String) {}

        fun onClose() {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is kept in a field because every later setup step and download callback
        // reaches the views through it.
        binding = LayoutDialogPreviewThemeBinding.inflate(layoutInflater)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the inset listener is in place; initAdapter and initListeners
        // both read themeItem.
        initView()
        initAdapter()
        initListeners()

    }


    private fun initAdapter() {
        val adapter = ViewerPagerAdapter(childFragmentManager, themeItem!!.preview, requireActivity())
        binding!!.previewView.adapter = adapter
        // The tab indicator takes its tabs from the pager, one per preview page.
        binding!!.tabIndicator.setupWithViewPager(binding!!.previewView)

    }

    private fun initListeners() {
        binding!!.buttonBack.setOnClickListener {
            dialog!!.dismiss()
        }

        // Only the last segment of the URL path is used, as part of the local file name.
        val downloadUrl = URI(themeItem!!.zipUrl)

        // Downloaded archive and the folder it gets extracted to, both under cache/themes
        var destinationZip = File(requireActivity().cacheDir, "themes" + File.separator + themeItem.themeId.toString() + "_" + File(downloadUrl.path).name)
        // For themeId 7 and URL path /files/blue.zip, the archive is cache/themes/7_blue.zip and
        // this folder is cache/themes/7_blue.
        val destinationFile = File(requireActivity().cacheDir, "themes" + File.separator + destinationZip.nameWithoutExtension)

        // Exactly one of the edit or download layouts is shown, chosen only by whether the archive
        // is there, not the extracted folder.
        binding!!.layoutEdit.visibility = if (destinationZip.exists()) VISIBLE else GONE
        binding!!.layoutDownload.visibility = if (!destinationZip.exists()) VISIBLE else GONE

        binding!!.buttonDownload.setOnClickListener {

            binding!!.layoutProgress.visibility = VISIBLE
            binding!!.layoutDownload.visibility = GONE

            // The directory and file name passed here build the same path as destinationZip, so a
            // finished download lands where the edit button looks.
            PRDownloader.download(
                    themeItem.zipUrl,
                    File(requireActivity().cacheDir, "themes").absolutePath,
                    themeItem.themeId.toString() + "_" + File(downloadUrl.path).name
            ).build()
                    .setOnStartOrResumeListener {
                        binding!!.layoutProgress.visibility = VISIBLE
                        binding!!.layoutDownload.visibility = GONE
                    }
                    .setOnPauseListener { }
                    .setOnCancelListener {
                        binding!!.layoutProgress.visibility = GONE
                        binding!!.layoutDownload.visibility = VISIBLE
                    }
                    .setOnProgressListener { progress: Progress ->
                        binding!!.progressCircular.progress = (progress.currentBytes * 100 / progress.totalBytes).toInt()
                        // The percentage is computed in Long, multiplying before dividing so
                        // integer division keeps precision: 512 of 2048 bytes gives 51200 / 2048 =
                        // 25, shown as "25%".
                        binding!!.textProgress.text = ((progress.currentBytes * 100 / progress.totalBytes).toInt()).toString() + "%"
                    }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {

                            // The path is built again from the same parts, this time using the
                            // view's context.
                            destinationZip = File(binding!!.root.context.cacheDir, "themes" + File.separator + themeItem.themeId.toString() + "_" + File(downloadUrl.path).name)

                            // The edit layout appears only if the file is really on disk;
                            // otherwise the progress layout stays visible.
                            if (destinationZip.exists()) {
                                binding!!.layoutProgress.visibility = GONE
                                binding!!.layoutDownload.visibility = GONE
                                binding!!.layoutEdit.visibility = VISIBLE
                            }
                        }

                        // On failure the download button returns, so the user can retry.
                        override fun onError(error: Error) {
                            binding!!.layoutProgress.visibility = GONE
                            binding!!.layoutDownload.visibility = VISIBLE
                            binding!!.layoutEdit.visibility = GONE
                        }
                    })
        }

        binding!!.buttonEdit.setOnClickListener {
            // An archive that was already extracted is reused instead of being unzipped again.
            if (!destinationFile.exists()) {
                requireActivity().unzip(destinationZip, object : ZipListener {
                    override fun onComplete(destination: String) {
                        dialog!!.dismiss()
                        // The path reported is the destination that unzip passes back, not
                        // destinationFile.
                        callback!!.onResult(destination)
                    }
                })
            } else {
                dialog!!.dismiss()
                callback!!.onResult(destinationFile.absolutePath)
            }

        }


    }

    private fun initView() {
        // The top bar is padded by the status bar height because onStart makes the window draw
        // behind the status bar.
        binding!!.topActionBar.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
            v.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity: Activity = requireActivity()
        // Only hosts that implement OnDismissListener are told about the dismissal; others are
        // left alone.
        if (activity is OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    // Lay the dialog out behind a transparent status bar
    override fun onStart() {
        super.onStart()
        // Short-edges cutout mode exists from API 28 (P), so older devices skip it.
        if (dialog != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dialog!!.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        val window = dialog!!.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // A fullscreen layout with a transparent status bar colour lets the dialog's content show
        // under the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    companion object {
        const val TAG = "DialogPreviewTheme"
    }
}
