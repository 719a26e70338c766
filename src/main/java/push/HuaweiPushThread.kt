package push

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.home.bindingadapters.AppConstants
import app.registry.InstanceRegistry
import com.huawei.hms.aaid.HmsInstanceId

/**
 * Fetches this device's HMS push token off the main thread and keeps it in AppConstants.pushToken,
 * where orders read it. An empty token leaves the last one in place; a failure is only logged.
 */
class HuaweiPushThread(private val context: Context) : Thread() {
    override fun run() {
        try {
            @Suppress("DEPRECATION")
            val appId = InstanceRegistry.getInstance(context).getString("client/app_id")
            val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
            if (!TextUtils.isEmpty(token)) {
                AppConstants.pushToken = token
            }
        } catch (e: Exception) {
            Log.e("HuaweiPushThread", "get token failed, $e")
        }
    }
}
