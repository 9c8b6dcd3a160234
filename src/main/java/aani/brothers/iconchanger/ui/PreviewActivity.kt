/*
 * Shows a theme's preview images in a horizontal pager, downloads the theme's zip into the app
 * cache, then unpacks it and opens ThemeChangerActivity with the unpacked folder. The cached zip's
 * name is built from the theme id and the last segment of the zip URL. Whether that file exists
 * decides whether the download card or the set-theme button is visible, both on create and after a
 * download. A banner ad is shown on create and an interstitial when a download starts.
 */
package aani.brothers.iconchanger.ui

import aani.brothers.iconchanger.databinding.ActivityPreviewBinding
import aani.brothers.iconchanger.model.ThemesItem
import aani.brothers.iconchanger.ui.adapter.ThemePreviewPagerAdapter
import aani.brothers.iconchanger.util.NikUnityManager
import aani.brothers.iconchanger.util.ZipListener
import aani.brothers.iconchanger.util.setPreviewBothSide
import aani.brothers.iconchanger.util.unzip

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.intuit.sdp.R

import java.io.File
import java.net.URI

class PreviewActivity : BaseActivity(), NikUnityManager.NikCallback {

    lateinit var binding: ActivityPreviewBinding
    var nikUnityManager: NikUnityManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        nikUnityManager = NikUnityManager(this, this)
        nikUnityManager!!.showBanner(this, binding.adcontainer, false)
        val theme = intent.getParcelableExtra<ThemesItem>("theme")
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.adapter = ThemePreviewPagerAdapter(this, theme?.preview?.toMutableList())
        binding.pager.setPreviewBothSide(R.dimen._30sdp, R.dimen._35sdp)
        val url = URI(theme?.zipUrl)
        // For theme id 7 and a URL ending in packs/neon.zip, this is cacheDir/themes/7_neon.zip.
        // It is a var because the download callback reassigns it.
        var downloadedFile  = File(
            cacheDir,
            "themes" + File.separator + theme?.themeId + "_" + File(url.path).name
        )
        // The folder that set-theme checks for existence. For 7_neon.zip it is
        // cacheDir/themes/7_neon.
        val destination =File(cacheDir, "themes" + File.separator+ downloadedFile.nameWithoutExtension)
        binding.tvSettheme.visibility = if (downloadedFile.exists()) View.VISIBLE else View.GONE
        binding.cardDownload.visibility = if (!downloadedFile.exists()) View.VISIBLE else View.GONE
        binding.cardDownload.setOnClickListener {
            binding.progress.visibility = View.VISIBLE
            // Disabling clicks keeps a second tap from starting a parallel download while this one
            // runs.
            binding.cardDownload.isClickable = false
            nikUnityManager?.showInter(this)
            // The directory and file name here must match the path built for downloadedFile.
            // Otherwise the existence checks would never see the finished download.
            PRDownloader.download(
                theme?.zipUrl,
                File(cacheDir, "themes").absolutePath,
                "${theme?.themeId}_${File(url.path).name}"
            ).build()
                .setOnStartOrResumeListener { }
                .setOnPauseListener { }
                .setOnCancelListener {
                    // A cancel restores the card so the user can start the download again.
                    binding.progress.visibility = View.GONE
                    binding.cardDownload.isClickable = true
                }
                .setOnProgressListener { progress ->
                    binding.progress.progress = (progress.currentBytes * 100 / progress.totalBytes).toInt()
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // Rebuilds the same path and swaps to the set-theme button only if the
                        // file really landed on disk.
                        downloadedFile = File(
                            cacheDir,
                            "themes" + File.separator + theme?.themeId + "_" + File(url.path).name
                        )
                        if (downloadedFile.exists()) {
                            binding.cardDownload.visibility = View.GONE
                            binding.tvSettheme.visibility = View.VISIBLE
                        }
                    }

                    override fun onError(error: com.downloader.Error?) {
                        // An error returns the screen to its download state.
                        binding.cardDownload.visibility = View.VISIBLE
                        binding.cardDownload.isClickable = true
                        binding.progress.visibility = View.GONE
                        binding.tvSettheme.visibility = View.GONE
                    }

                })

        }
        binding.tvSettheme.setOnClickListener {
            // Unzips only when the target folder is missing. The path sent on is the one reported
            // by unzip.
            if (!destination.exists()) {
                unzip(downloadedFile, object : ZipListener {
                    override fun onComplete(destination: String) {
                        val setTheme = Intent(this@PreviewActivity, ThemeChangerActivity::class.java)
                        // With CLEAR_TOP, if ThemeChangerActivity is already in the task, the
                        // activities above it are closed and that instance receives this intent.
                        setTheme.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        setTheme.putExtra("PATH", destination)
                        // Forwards the isIcon flag this activity received, defaulting to false.
                        setTheme.putExtra("isIcon", intent.getBooleanExtra("isIcon",false))
                        startActivity(setTheme)
                    }
                })
            } else {
                // The folder already exists, so unzipping is skipped and its path is passed
                // directly.
                val setTheme = Intent(this@PreviewActivity, ThemeChangerActivity::class.java)
                setTheme.flags= Intent.FLAG_ACTIVITY_CLEAR_TOP
                setTheme.putExtra("PATH",destination.absolutePath)
                setTheme.putExtra("isIcon", intent.getBooleanExtra("isIcon",false))
                startActivity(setTheme)


            }
        }
    }


    override fun onAdFailed(error: String?) {
    }

    override fun onAdFinished() {
    }

}
