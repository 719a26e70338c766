/*
 * Holds app-wide values: a fixed map position, a writable push token, and a manufacturer check.
 */
package app.home.bindingadapters

import android.os.Build

import com.google.android.gms.maps.model.LatLng


object AppConstants {
    @JvmField
    val storeLocation = LatLng(30.7295157143831, 31.291001042329622)
    @JvmField
    var pushToken=""
    val isHuawei = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)
}
