/*
 * Binds the save-location layout without using any data, because setLocation accepts a Location
 * but stores nothing. The only work happens on the full-refresh bit 2, set by the constructor and
 * invalidateAll. On that bit executeBindings passes the container and the frame to a visibility
 * adapter in ViewBindingsKt.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;
import app.location.Location;
import app.home.bindingadapters.ViewBindingsKt;

public final class SaveLocationBindingImpl extends SaveLocationBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The save button is found by its id rather than by a binding tag, and this map places it
        // at index 3.
        sViewsWithIds.put(R.id.save_location_button, 3);
    }

    public SaveLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SaveLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        // Index 0 is the ConstraintLayout root, 1 the frame and 2 the container; the button has no
        // tag to clear.
        super(bindingComponent, view, (LinearLayout) views[2], (FrameLayout) views[1], (AppCompatButton) views[3]);
        containerLayout.setTag(null);
        frameLayout.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs only on bit 2. No setter sets any bit, so after the first pass only invalidateAll
        // triggers this again.
        if ((flags & 2) != 0) {
            ViewBindingsKt.setVisibleIfNotHuawei(this.containerLayout);
            ViewBindingsKt.setVisibleIfNotHuawei(this.frameLayout);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setLocation(@Nullable Location location) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 is accepted and routed to setLocation, which ignores it; other ids return false.
        if (variableId == 6) {
            setLocation((Location) variable);
        } else {
            return false;
        }
        return true;
    }
}
