/*
 * Mode-switched click listener shared by two screens. Modes 0 to 2 cast the owner to HomeFragment
 * to open a Facebook profile, show the first articles list or open WhatsApp with the header, and
 * every other mode casts it to SelectLocationFragment and commits the picked location. A commit
 * acts only when the last picked location differs from the current one; it then either creates and
 * saves a new user with a random id and routes onward, or launches a coroutine that updates the
 * existing location. An owner of the wrong fragment type for the mode raises ClassCastException on
 * click.
 */
package app.home;

import android.content.Context;
import android.view.View;

import app.base.BaseFragment;
import app.base.NavigationCommand;

import com.dorrofen.android.mypharmacy.data.local.Articles;
import com.dorrofen.android.mypharmacy.data.local.User;
import com.dorrofen.android.mypharmacy.home.HomeFragment;
import com.dorrofen.android.mypharmacy.login.SelectLocationFragment;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import app.dao.UserHolder;

import java.util.Objects;
import java.util.UUID;

import coroutines.Coroutines;
import androidx.navigation.ActionOnlyNavDirections;

import app.location.Location;
import location.SaveUserBlock;
import location.UpdateLocationBlock;

import preferences.PreferencesKt;

import app.home.bindingadapters.IntentsKt;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Held as BaseFragment because its concrete type depends on mode; each branch casts it.
     */
    public final BaseFragment owner;

    public NavigationClickListener(BaseFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                HomeFragment fragment = (HomeFragment) owner;

                Context context = fragment.getContext();
                Objects.requireNonNull(context);
                IntentsKt.openUrl(context, "https://www.facebook.com/profile.php?id=100000000000002", "fb://profile/100000000000003", "com.facebook.katana");
                return;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) owner;

                // Uses firstArticles, whereas HomeClickListener mode 0 uses allArticles.
                fragment.getViewModel().navigationCommand.setValue(new NavigationCommand.NavigateAction(new ShowArticlesAction(new Articles(fragment.getViewModel().firstArticles.getValue()))));
                return;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) owner;

                String whatsapp = fragment.getString(R.string.whatsapp_header) + "\n\n";
                IntentsKt.openWhatsApp(view, whatsapp);
                return;
            }
            default: {
                SelectLocationFragment fragment = (SelectLocationFragment) owner;

                // Objects.equals accepts null on either side; clicking again without a new pick
                // leaves everything unchanged.
                if (!Objects.equals(fragment.lastLocation, fragment.location)) {
                    fragment.location = fragment.lastLocation;
                    // The view model's latLng is set before the model is read, so the new User and
                    // both coroutine blocks see the new position.
                    fragment.viewModel.getValue().latLng = fragment.location;
                    Location model = fragment.viewModel.getValue();
                    // When isDefaultLocation is set a new User is built, stored and saved;
                    // otherwise only UpdateLocationBlock runs.
                    if (fragment.isDefaultLocation) {
                        // A random UUID string becomes the new user's id.
                        String newUserID = UUID.randomUUID().toString();

                        User newUser = new User(newUserID,
                                model.name, model.tel, model.address, model.latLng.latitude, model.latLng.longitude);
                        // Assigned synchronously, before the save coroutine is launched.
                        UserHolder.currentUser = newUser;
                        // Saving runs in a coroutine started on the model's scope, with the model
                        // and the new user handed to SaveUserBlock.
                        Coroutines.launch(Coroutines.scopeOf(model), null, new SaveUserBlock(model, newUser, null), 3);
                        // Records in the default preferences, under key user_data with value
                        // added, that user data exists.
                        PreferencesKt.getDefaultPreferences(model.context).edit().putString("user_data", "added").apply();
                        if (Objects.equals("login", "cart")) {
                            model.navigationCommand.setValue(new NavigationCommand.NavigateAction(new ActionOnlyNavDirections(R.id.actioLocationToCart)));
                        } else {
                            model.navigationCommand.setValue(new NavigationCommand.NavigateAction(new ActionOnlyNavDirections(R.id.actionLocationToHome)));
                        }
                    } else {
                        // Existing location: only UpdateLocationBlock is launched; UserHolder and
                        // preferences stay untouched and no navigation is posted here.
                        Coroutines.launch(Coroutines.scopeOf(model), null, new UpdateLocationBlock(model, null), 3);
                    }
                }

            }

        }
    }

    /**
     * Selects the onClick branch and so also which fragment type the owner must be.
     */
    public final int mode;
}
