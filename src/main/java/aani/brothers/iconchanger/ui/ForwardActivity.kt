/*
 * Handles VIEW intents by taking the first segment of the URL-decoded data path as a package name
 * and starting that app's launch activity. It closes its task whether or not anything launched.
 * onCreate and onNewIntent both go through redirect, so a reused instance also handles new links.
 */
package aani.brothers.iconchanger.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.net.URLDecoder

class ForwardActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        redirect(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            redirect(it)
        }
    }

    private fun redirect(intent: Intent): Boolean {
        if (intent.action.equals(Intent.ACTION_VIEW)) {
            try {
                val uri: Uri? = intent.data
                // A missing URI gives an empty path, which splits into one element. Index 1 then
                // throws and the catch shows the toast.
                val path = uri?.path ?: ""

                val decodedPath = URLDecoder.decode(path, "utf-8")
                Log.e("decode", path + " :redirect: " + decodedPath.split("/")[1])
                // For example, the path "/com.example.app/x" splits into "", "com.example.app" and
                // "x", so the leading slash makes index 1 the package.
                val launchIntent = packageManager.getLaunchIntentForPackage(decodedPath.split("/")[1])
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    launchIntent.setPackage(null)
                    startActivity(launchIntent)
                }
                // finishAffinity runs on success and again after a caught failure, ending this
                // activity and those below it that share its affinity.
                finishAffinity()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "Launcher Failed", Toast.LENGTH_SHORT).show()
            }
        }
        finishAffinity()
        return false
    }


}
