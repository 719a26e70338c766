/*
 * Dialog button handler that starts navigation to AppConstants.storeLocation by building a
 * google.navigation query and passing it to IntentsKt.openUrl with the Google Maps package name.
 * The dialog and the pressed button index are not used.
 */
package app.home;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.maps.model.LatLng;
import com.dorrofen.android.mypharmacy.home.HomeFragment;

import java.util.Objects;

import app.home.bindingadapters.AppConstants;
import app.home.bindingadapters.IntentsKt;

public final class NavigateDialogListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final LatLng storeLocation = AppConstants.storeLocation;
        // Example: latitude 30.5 and longitude 31.2 give "google.navigation:q=30.5, 31.2", with a
        // space after the comma.
        final String query = "google.navigation:q=" + storeLocation.latitude + ", " + storeLocation.longitude;
        Context context = fragment.getContext();
        Objects.requireNonNull(context);
        // Argument order differs from the Facebook calls: the package name sits in the third slot
        // and the fourth is null.
        IntentsKt.openUrl(context, query, "com.google.android.apps.maps", null);
    }

    public NavigateDialogListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }
}
