package app.home.bindingadapters

import android.os.Build

import com.google.android.gms.maps.model.LatLng

import ib.g_2

object AppConstants {
    val storeLocation = LatLng(30.7295157143831, 31.291001042329622)
    var lastUrl=""
    /**
     * Evaluated once, on first access to AppConstants; later reads reuse the value.
     */
    val isHuawei = g_2.q1(Build.MANUFACTURER, "HUAWEI")
}
