/*
 * Binds a fixed icon and label with no variables: each pass loads the icon with a null image URL
 * and checks the label view, and no setter exists to mark new work.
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
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a fixed empty-state icon and label. It observes nothing, so onFieldChange always returns false.
 */
@SuppressWarnings("unchecked")
public final class EmptyStateBinding extends IconTextBinding {

    public long pendingFlags;

    public EmptyStateBinding(DataBindingComponent bindings, View view) {
        // Three slots: 0 the root layout, 1 the label, 2 the icon; no views are looked up by id.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 3, null, null));
    }

    private EmptyStateBinding(DataBindingComponent bindings, View view, Object[] f) {
        super(bindings, view, (ImageView) f[2], (TextView) f[1]);

        pendingFlags = -1;

        this.iconView.setTag(null);
        ((LinearLayout) f[0]).setTag(null);
        this.labelView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // 0x2 falls inside the 0x3 mask in executeBindings, so the first pass enters the binding block.
        synchronized (this) {
            pendingFlags = 0x2L;
        }

        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int id, Object b, int a) {

        return false;
    }


    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            return pendingFlags != 0;
        }
    }


    @Override
    public final void executeBindings() {

        long a;

        synchronized (this) {
            a = pendingFlags;
            // Flags are taken and cleared under the lock, so hasPendingBindings reports false once
            // the pass has started.
            pendingFlags = 0;
        }

        if ((a & 0x3) != 0) {

            // The icon gets no URL, only the true flag; what it shows is decided inside loadImage.
            ViewBindingsKt.loadImage(iconView, null, true);

            // Throws if labelView is null; this pass does not set the label's text.
            Intrinsics.checkNotNullParameter(labelView, "<this>");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }
}
