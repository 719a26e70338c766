/*
 * One click listener whose action is chosen by an int mode fixed at construction. Modes 0 and 2
 * and any value other than 0 to 2 post a NavigateAction to the owner fragment's view model through
 * its navigationCommand, while mode 1 opens an external page through IntentsKt.openUrl with a web
 * URL, an app URI and a package name. Every branch reads state from the owning HomeFragment when
 * the click happens.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import app.base.NavigationCommand;
import homescreen.ShowCategoryAction;

import com.dorrofen.android.mypharmacy.data.local.Articles;
import com.dorrofen.android.mypharmacy.data.local.Category;
import com.dorrofen.android.mypharmacy.home.HomeFragment;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import java.util.Objects;

import org.json.JSONArray;

import app.home.bindingadapters.IntentsKt;

public final class HomeClickListener implements View.OnClickListener {

    public final HomeFragment owner;

    public HomeClickListener(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.owner = homeFragment;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                final HomeFragment fragment = owner;

                // Wraps whatever allArticles holds at click time into an Articles argument, so the
                // list shown is the one loaded at that moment.
                fragment.getViewModel().navigationCommand.setValue(new NavigationCommand.NavigateAction(new ShowArticlesAction(new Articles(fragment.getViewModel().allArticles.getValue()))));
                break;
            }
            case 1: {
                // Throws NullPointerException if getContext() returns null, before anything is opened.
                Context context = owner.getContext();
                Objects.requireNonNull(context);
                IntentsKt.openUrl(context, "https://www.facebook.com/example.page", "fb://page/100000000000001", "com.facebook.katana");
                break;
            }
            case 2: {
                final HomeFragment fragment = owner;

                fragment.getViewModel().navigationCommand.setValue(new NavigationCommand.NavigateAction(new ActionOnlyNavDirections(R.id.actionShowDoctors)));
                break;
            }
            default: {
                final HomeFragment fragment = owner;

                // Builds a Category on the spot with id 0 and an empty JSONArray, titled from
                // R.string.first_aid_cat, and passes it with a fixed Arabic label.
                fragment.getViewModel().navigationCommand.setValue(new NavigationCommand.NavigateAction(new ShowCategoryAction("خدمات تمريض منزلي", new Category(0, new JSONArray(), fragment.getString(R.string.first_aid_cat), "/drawable/first_aid_btn.xml"))));
                break;
            }
        }

    }

    /**
     * Chooses the onClick branch; any value other than 0, 1 or 2 falls through to the category
     * branch.
     */
    public final int mode;
}
