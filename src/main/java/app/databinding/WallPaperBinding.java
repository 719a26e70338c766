/*
 * Binds a layout whose root is a WallPaper view and attaches one click listener to it; it has no
 * variables, so the constructor's first pass and invalidateAll are the only sources of binding
 * work.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import com.dorrofen.android.mypharmacy.home.recyclerview.WallPaper;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class WallPaperBinding extends BaseDataBinding implements ClickListener.ClickCallback {

    public final WallPaper wallPaper;

    public final ClickListener clickListener;

    public long pendingFlags;

    public WallPaperBinding(DataBindingComponent bindings, View view) {
        // One slot, the root WallPaper.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 1, null, null));
    }

    private WallPaperBinding(DataBindingComponent bindings, View view, Object[] f) {
        // View first, then the binding component, in the order the parent constructor takes them.
        super(view, bindings);

        pendingFlags = -1L;

        this.wallPaper = (WallPaper) f[0];
        this.wallPaper.setTag(null);

        view.setTag(R.id.dataBinding, this);

        clickListener = new ClickListener(this, 1);

        // 0x4 matches both the 0x5 and the 0x4 masks in executeBindings, so the first pass runs both blocks.
        synchronized (this) {
            pendingFlags = 0x4L;
        }

        requestRebind();
    }


    @Override
    public final void executeBindings() {

        long a;

        synchronized (this) {
            a = pendingFlags;
            // Flags are taken and cleared under the lock, as in the other bindings here.
            pendingFlags = 0;
        }

        if ((a & 0x5) != 0) {

            // Throws if wallPaper is null; the view itself is not changed by this block.
            Intrinsics.checkNotNullParameter(wallPaper, "imageView");
        }

        if ((a & 0x4) != 0) {

            // Clicks reach onClick with the id 1 given to the listener.
            wallPaper.setOnClickListener(clickListener);
        }
    }


    @Override
    public final void onClick(int v) {
    }


    @Override
    public final boolean onFieldChange(int id, Object obj, int i) {

        return false;
    }


    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
