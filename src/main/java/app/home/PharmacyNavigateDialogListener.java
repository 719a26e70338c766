/*
 * Dialog button handler that shows a map pin at AppConstants.storeLocation labelled with the
 * pharmacy name, by passing a geo URI and the Google Maps package name to IntentsKt.openUrl.
 * Unlike NavigateDialogListener, it shows a place instead of starting navigation.
 */
package app.home;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.maps.model.LatLng;
import com.dorrofen.android.mypharmacy.home.HomeFragment;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import java.util.Objects;

import app.home.bindingadapters.AppConstants;
import app.home.bindingadapters.IntentsKt;

public final class PharmacyNavigateDialogListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final LatLng pharmacyLocation = AppConstants.storeLocation;
        // Example: 30.5, 31.2 and a name X give "geo:0,0?q=30.5,31.2(X)", with no space after the
        // comma. requireContext throws IllegalStateException when no context is attached, so this
        // line fails before the later null check.
        final String geoUri = "geo:0,0?q=" + pharmacyLocation.latitude + "," + pharmacyLocation.longitude + "(" + fragment.requireContext().getText(R.string.pharmacy_name) + ")";
        Context context = fragment.getContext();
        // Throws NullPointerException if getContext() returns null, before the map is opened.
        Objects.requireNonNull(context);
        IntentsKt.openUrl(context, geoUri, "com.google.android.apps.maps", null);
    }

    public PharmacyNavigateDialogListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }
}
