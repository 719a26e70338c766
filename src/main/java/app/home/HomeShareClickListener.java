/*
 * Click listener that either opens WhatsApp with prefilled text or posts a category navigation
 * command to the home fragment's view model, chosen by a mode fixed at construction. Mode 0 builds
 * a prescription request from the user held in UserHolder, mode 1 shows a latest-items category,
 * and any other mode sends only the WhatsApp header followed by a blank line.
 */
package app.home;

import android.view.View;

import app.base.NavigationCommand;
import homescreen.ShowCategoryAction;

import com.dorrofen.android.mypharmacy.data.local.Category;
import com.dorrofen.android.mypharmacy.data.local.User;
import com.dorrofen.android.mypharmacy.home.HomeFragment;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import app.dao.UserHolder;

import org.json.JSONArray;

import app.home.bindingadapters.IntentsKt;

public final class HomeShareClickListener implements View.OnClickListener {

    public final HomeFragment owner;

    public HomeShareClickListener(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.owner = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                HomeFragment fragment = owner;

                User user = UserHolder.currentUser;
                // UserHolder.currentUser must be set before this mode is clicked, since its fields
                // are read directly; the text is the prescription label, a blank line, then name,
                // tel and address on separate lines, ending with a blank line.
                String prescription = fragment.getString(R.string.prescription) + "\n\n" + user.name + "\n" + user.tel + "\n" + user.address + "\n\n";
                IntentsKt.openWhatsApp(view, prescription);
                break;
            }
            case 1: {
                HomeFragment fragment = owner;

                // Empty first argument and an id-0 Category with an empty JSONArray, titled from
                // R.string.latest_items_txt.
                fragment.getViewModel().navigationCommand.setValue(new NavigationCommand.NavigateAction(new ShowCategoryAction("", new Category(0, new JSONArray(), fragment.getString(R.string.latest_items_txt), "/drawable/beauty.png"))));
                break;
            }
            default: {
                HomeFragment fragment = owner;

                IntentsKt.openWhatsApp(view, fragment.getString(R.string.whatsapp_header) + "\n\n");
                break;
            }
        }

    }

    public final int mode;
}
