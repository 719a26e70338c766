/*
 * Starts external activities: a dialer, a URL viewer that prefers an alternative link when a given
 * package is installed, and a messaging send link with a prefilled text. dial and openWhatsApp
 * catch every failure, while openUrl lets a failing startActivity propagate to its caller.
 */
package app.home.bindingadapters

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast

import java.net.URLEncoder

fun View.dial(phone: String) {
    try{
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phone))
        context.startActivity(intent)
    }catch (e:Exception){ e.printStackTrace()}
}
/** Opens [alternativeUrl] (or [url]) when [packageName] is installed, otherwise [url]. */
fun openUrl(context: Context, url: String,alternativeUrl:String?,packageName:String?) {
    var intent:Intent
    if(packageName != null){
        // getPackageInfo throws when the package is not installed, so control moves to the catch
        // and the plain url is opened.
        try{
            if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                context.packageManager.getPackageInfo(packageName, 0)
            }
            // With alternativeUrl null, the installed case also falls back to url.
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(alternativeUrl?:url))
        } catch (e:Exception){
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
    } else{
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    // Lets a non-activity context start the viewer; this assignment replaces any flags set
    // earlier.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    context.startActivity(intent)
}
fun View.openWhatsApp (message: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The message is URL-encoded as UTF-8 so spaces and symbols survive in the query
            // string.
            intent.data = Uri.parse("whatsapp://send?phone=+201000000000&text=" + URLEncoder.encode(message, "UTF-8"))
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, not only a missing app, ends in this toast.
            Toast.makeText(context,"Whatsapp not installed!",Toast.LENGTH_LONG).show()
        }
}
