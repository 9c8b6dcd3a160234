/*
 * Extension helpers shared by the app's screens: a usage-access check, unpacking a theme zip into
 * the cache, parsing a cached theme list, reading text files and bitmaps, listing launchable apps,
 * pinning home-screen shortcuts, and turning folder contents into model lists. In the theme flow,
 * unzip extracts into cacheDir/themes/<zip name>, and getThemeData and getWallpaper then turn that
 * folder's entries into models. createShortcut pins shortcuts one at a time. It requests the first
 * item, then a self-removing receiver waits for the pin-success broadcast, drops that item and
 * calls createShortcut again, until the list is empty.
 */
package aani.brothers.iconchanger.util

import aani.brothers.iconchanger.model.AppData
import aani.brothers.iconchanger.model.IconChangeModel
import aani.brothers.iconchanger.model.Themes
import aani.brothers.iconchanger.model.ThemesItem
import aani.brothers.iconchanger.model.WallpaperChangeModel
import aani.brothers.iconchanger.ui.ForwardActivity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLEncoder
import java.util.UUID

import net.lingala.zip4j.ZipFile

private const val TAG = "Ext"

/**
 * Returns true only when the usage-stats app-op reports MODE_ALLOWED for this app's own uid; any
 * other mode, or a failed lookup of the app's own package, gives false.
 */
fun Activity.checkUsageAccessPermission(): Boolean {
    return try {
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode: Int = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            applicationInfo.uid, applicationInfo.packageName
        )
        mode == AppOpsManager.MODE_ALLOWED
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Extracts only when the destination folder does not exist yet, so a theme unpacked once is
 * reused; for example, ".../ocean.zip" goes to cacheDir/themes/ocean. onComplete gets the folder
 * path even when extraction is skipped, and any exception, including a null target, is reported
 * through onError with its message.
 */
@SuppressLint("CheckResult")
fun Context.unzip(target: File?, listener: ZipListener) {
    try {
        val zipFile = ZipFile(target!!.absolutePath)

        val dstFile = File(
            cacheDir,
            "themes" + File.separator + target.nameWithoutExtension
        )
        if (!dstFile.exists()) {
            zipFile.extractAll(dstFile.absolutePath)
        }
        listener.onComplete(dstFile.absolutePath)

    } catch (e: Exception) {
        e.printStackTrace()
        listener.onError(e.localizedMessage)
    }

}

/**
 * Parses cacheDir/dataJson/iconGer.json into Themes with Gson and returns its themes list,
 * throwing if that list is absent.
 */
fun Context.getThemes(): List<ThemesItem> {
    val json = readFromFile(File(cacheDir, "dataJson/iconGer.json").absolutePath)
    val gson = Gson()
    val data = gson.fromJson<Themes>(json, object : TypeToken<Themes>() {}.type)
    return data.themes!!
}

/**
 * Joins the lines with their line breaks removed, because readLine strips terminators; for
 * example, "{\n\"a\":1\n}" becomes "{\"a\":1}". A missing or unreadable file is logged and gives
 * an empty string.
 */
fun readFromFile(path: String?): String {
    var ret = ""
    try {
        val inputStream: InputStream = FileInputStream(File(path!!))

        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        var receiveString: String? = ""
        val stringBuilder = StringBuilder()
        while (bufferedReader.readLine().also { receiveString = it } != null) {
            stringBuilder.append(receiveString)
        }
        inputStream.close()
        ret = stringBuilder.toString()
    } catch (e: FileNotFoundException) {
        Log.e("FileNotFoundException", "File not found: $e")
    } catch (e: IOException) {
        Log.e("IOException", "Can not read file: $e")
    }
    return ret
}

//Convert File to ArrayList

fun File.getThemeData(): ArrayList<IconChangeModel> {
    // Every entry of this directory, files and subfolders alike, becomes a model with empty first
    // two fields, null third, and the entry's absolute path last; the order is whatever listFiles
    // returns, and a path that cannot be listed throws.
    val listThemeModels: ArrayList<IconChangeModel> = arrayListOf()
    this.listFiles()!!.forEach {
        listThemeModels.add(
            IconChangeModel("", "", null, it.absolutePath)
        )


    }
    return listThemeModels

}


/**
 * Lists the launcher activities of other apps, sorted by label with case-sensitive compareTo, so
 * uppercase labels sort before lowercase ones.
 */
fun Activity.fetchInstalledAppList(): ArrayList<AppData> {
    val intent = Intent(Intent.ACTION_MAIN, null)

    intent.addCategory(Intent.CATEGORY_LAUNCHER)
    val pkgAppsList =
        applicationContext.packageManager.queryIntentActivities(intent, 0)
    val appList = ArrayList<AppData>()
    for (resolveInfo in pkgAppsList) {
        if (resolveInfo.activityInfo.packageName != applicationContext.packageName) {
            // Keeps only the simple class name, so "com.example.app.MainActivity" in package
            // "com.example.app" becomes "com.example.app/MainActivity".
            val mainActivity = resolveInfo.activityInfo.name.substringAfterLast(".")
            val appName = resolveInfo.loadLabel(applicationContext.packageManager).toString()
            val pkgName =
                "${resolveInfo.activityInfo.packageName}/$mainActivity"
            val icon = resolveInfo.loadIcon(applicationContext.packageManager)
            appList.add(
                AppData(
                    appName,
                    pkgName,
                    icon
                )
            )
        }
    }
    appList.sortWith { first, second -> first.appName.compareTo(second.appName) }
    return appList
}

fun getBitmap(filePath: String): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        val file = File(filePath)
        val bmOptions = BitmapFactory.Options()
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888

        // use closes the stream; an undecodable file yields null, and any exception is logged and
        // also gives null.
        bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it, null, bmOptions) }

    } catch (e: Exception) {
        Log.e(TAG, "getBitmap: $e")
    }

    return bitmap
}


fun Activity.createShortcut(icons: ArrayList<IconChangeModel>) {
    // Pinning needs API 25 or later; the size check also ends the chain of calls once the receiver
    // has removed the last icon.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && icons.size > 0) {
        val iconChangeModel = icons[0]
        // Escapes reserved characters so the name fits in one URI path segment, for example "/"
        // becomes "%2F".
        val encodedPackageName: String = URLEncoder.encode(iconChangeModel.packageName, "utf-8")
        val shortcutIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("app://iconchanger.shortcut/$encodedPackageName")
        )
        Log.e(TAG, "createShortcut: ${iconChangeModel.destIcon}")
        // A random id on every call means each request creates a new shortcut rather than updating
        // an earlier one.
        val shortcutInfo = ShortcutInfoCompat.Builder(applicationContext, UUID.randomUUID().toString())
            .setIntent(shortcutIntent)
            .setShortLabel(iconChangeModel.appName)
            .setLongLabel(iconChangeModel.appName)
            .setIcon(
                IconCompat.createWithBitmap(
                    getBitmap(iconChangeModel.destIcon)!!
                )
            )

        // The shortcut is tied to ForwardActivity except on Google-made devices or on models whose
        // name contains "Nokia", ignoring case.
        if (!Build.MANUFACTURER.equals("Google", true) && !(Build.MODEL.contains(
                "Nokia",
                true
            ))
        ) {
            shortcutInfo.setActivity(
                ComponentName(
                    applicationContext,
                    ForwardActivity::class.java
                )
            )

        }

        val shortcutUpdate = Intent("android.intent.action.CREATE_SHORTCUT")
        // The receiver unregisters itself on the first broadcast, removes the icon just pinned and
        // recurses, so each request waits for the previous pin to be confirmed; if no success
        // broadcast arrives, the remaining icons are not requested.
        registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    unregisterReceiver(this)
                    Log.e(TAG, "onReceive: ========================== Shortcut created")
                    if (icons.size >= 1) {
                        icons.removeAt(0)
                    }
                    Toast.makeText(applicationContext, "Shortcut Created", Toast.LENGTH_SHORT)
                        .show()
                    createShortcut(icons)
                }
            },
            IntentFilter("android.intent.action.CREATE_SHORTCUT")
        )
        // The launcher sends this broadcast when the pin succeeds, and its action matches the
        // receiver's filter; because the request code is always 99, every call gets the same
        // PendingIntent.
        val successCallback = PendingIntent.getBroadcast(
            applicationContext, 99,
            shortcutUpdate, PendingIntent.FLAG_IMMUTABLE
        )
        ShortcutManagerCompat.requestPinShortcut(
            applicationContext, shortcutInfo.build(),
            successCallback.intentSender
        )
    }
}

/**
 * Divides by the screen density; for example, 300 px at density 3.0 gives 100 dp.
 */
fun Context.pxToDp(px: Float): Float {
    val metrics = this.resources.displayMetrics
    val dp = px / metrics.density
    return dp


}

fun File.getWallpaper(): ArrayList<WallpaperChangeModel> {
    val listThemeModels: ArrayList<WallpaperChangeModel> = arrayListOf()
    // Each directory entry becomes one WallpaperChangeModel holding its absolute path; a path that
    // cannot be listed throws on !!.
    this.listFiles()!!.forEach {
        listThemeModels.add(
            WallpaperChangeModel(it.absolutePath)
        )
    }

    return listThemeModels
}
