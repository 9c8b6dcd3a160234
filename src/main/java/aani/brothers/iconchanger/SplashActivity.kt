/*
 * Shows a splash screen while PRDownloader fetches a JSON file into the app cache directory, then
 * opens DashboardActivity or PurchaseOneActivity depending on the stored "isPurchased" flag.
 * onCreate sets up the view binding, TinyDB and a main-looper Handler, then starts downloadJson
 * either at once or, when a cached copy exists, after 2000 ms. The completion and error callbacks
 * both check whether the file exists at cacheDir/dataJson/iconGer.json: if it does they call
 * goHome, otherwise they retry directly or through a Snackbar action. onDestroy clears the Handler
 * so a pending delayed download does not run after the activity is gone.
 */
package aani.brothers.iconchanger

import aani.brothers.iconchanger.databinding.ActivitySplashBinding
import aani.brothers.iconchanger.ui.BaseActivity
import aani.brothers.iconchanger.ui.DashboardActivity
import aani.brothers.iconchanger.ui.PurchaseOneActivity
import aani.brothers.iconchanger.util.TinyDB
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.material.snackbar.Snackbar
import java.io.File

/**
 * Top-level and internal, so this name is visible across the whole module; here it tags every log
 * line.
 */
internal const val TAG = "SplashActivity"

class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding
    /**
     * Created in onCreate and used only for the delayed first download; onDestroy clears it.
     */
    private var handler: Handler? = null
    lateinit var tinyDB: TinyDB
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        tinyDB = TinyDB(this)
        handler = Handler(Looper.getMainLooper())

        // With cached data present, refresh it after a short delay
        if (File(cacheDir, "dataJson/iconGer.json").exists()) {
            handler?.postDelayed(
                {
                    downloadJson()
                }, 2000
            )
        } else {
            downloadJson()
        }
    }

    /**
     * Writes into the same cacheDir/dataJson/iconGer.json path that onCreate and both callbacks
     * test for, so a completed download is what lets goHome run.
     */
    fun downloadJson() {
        PRDownloader.download(
            "https://files.example/data/icons.json",
            File(cacheDir, "dataJson").absolutePath, "iconGer.json"
        ).build()
            .setOnStartOrResumeListener {
            }
            .setOnPauseListener {
            }
            .setOnCancelListener { Log.e(TAG, "downloadJson: ") }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    Log.e(TAG, "onDownloadComplete: ")
                    // If the download reports completion but the file is not found, this starts
                    // another download at once, with no pause and no retry count.
                    if (File(cacheDir, "dataJson/iconGer.json").exists()) {
                        goHome()
                    } else {
                        downloadJson()
                    }
                }

                override fun onError(error: com.downloader.Error?) {
                    error?.connectionException?.printStackTrace()
                    Log.e(TAG, "onError: ")
                    // On failure, a copy left by an earlier run is enough to continue, so the app
                    // can go on offline once the file has been fetched.
                    if (File(cacheDir, "dataJson/iconGer.json").exists()) {
                        goHome()
                    } else {
                        // LENGTH_INDEFINITE keeps the message up until it is dismissed or the
                        // action is tapped, and the action starts the whole download again.
                        Snackbar.make(
                            binding.root,
                            "Please Enable Internet Connectivity and Try Again", Snackbar.LENGTH_INDEFINITE
                        )
                            .setActionTextColor(getColor(R.color.teal_200))
                            .setAction("Turn On") {
                                downloadJson()
                            }.show()
                    }
                }

            })
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, including the delayed
        // downloadJson posted in onCreate.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun goHome() {
        // The next screen depends only on this stored flag.
        if (tinyDB.getBoolean("isPurchased")) {
            startActivity(Intent(this, DashboardActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            // Finishing here keeps the splash screen out of the back stack.
            finish()
        } else {
            startActivity(Intent(this, PurchaseOneActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            finish()
        }
    }
}
