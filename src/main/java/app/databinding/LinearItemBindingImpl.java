/*
 * Binds a linear list item with a clickable top layout, an image and a name text. It takes no
 * variables: setVariable refuses every id. Its only dirty bit is 4, set at construction and by
 * invalidateAll. executeBindings uses that bit to attach the click listener and to load the image
 * with a null url.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import app.home.bindingadapters.ViewBindingsKt;
import app.generated.callback.ClickListener;

public final class LinearItemBindingImpl extends BaseDataBinding implements ClickListener.ClickCallback {
    public final ClickListener clickListener;
    public long mDirtyFlags;
    public final LinearLayout top;
    public final ImageView image;

    public LinearItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LinearItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);

        this.mDirtyFlags = -1L;

        this.top = (LinearLayout) bindings[0];
        this.top.setTag(null);

        this.image = (ImageView) bindings[1];
        this.image.setTag(null);

        // The name view has its tag cleared but is kept in no field, so this binding never sets
        // its text.
        final TextView name = (TextView) bindings[2];
        name.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Clicks on top arrive in onClick with source id 1 and are ignored there.
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i) {

    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirty & 4) != 0) {
            this.top.setOnClickListener(this.clickListener);
        }
        // 4 & 5 is non-zero, so the same full-rebind bit that attaches the listener also runs
        // loadImage. Nothing in this class sets bit 1.
        if ((dirty & 5) != 0) {
            ViewBindingsKt.loadImage(this.image, null, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int j) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
