/*
 * Base binding for the save-location layout: it holds a LinearLayout, a FrameLayout and the save
 * button from the subclass, reserves no observed-field slots, and declares setLocation for a
 * Location variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.location.Location;

public abstract class SaveLocationBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final FrameLayout frameLayout;
    public final AppCompatButton saveButton;

    public SaveLocationBinding(Object obj, View view, LinearLayout linearLayout, FrameLayout frameLayout, AppCompatButton appCompatButton) {
        super(obj, view, 0);
        this.containerLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.saveButton = appCompatButton;
    }

    public abstract void setLocation(@Nullable Location location);
}
