/*
 * Click handler that passes one fixed telephone URI, together with the clicked view, to
 * IntentsKt.dial.
 */
package app.home;

import android.view.View;

import app.home.bindingadapters.IntentsKt;

public final class CallSecondaryClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        IntentsKt.dial(view, "tel:0500000000");
    }
}
