package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.lifecycle.t_2;

import com.dorrofen.android.mypharmacy.data.local.Category;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;
import app.home.bindingadapters.ViewBindingsKt;
import adapters.TextBindings;
import callback.ClickListener;

/**
 * Binds one category tile. Dirty bits: 1 is the handler, 2 is the category, and 4 is the first
 * pass, which also attaches the click listener.
 */
public final class CategoryBindingImpl extends CategoryBinding implements ClickListener.ClickCallback {

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @Nullable
    public final ClickListener clickListener;

    public CategoryBindingImpl(@Nullable c_2 bindingComponent, @NonNull View view) {
        Object[] views = ViewDataBinding.s1(view, 3, null);
        super(view, bindingComponent);
        containerLayout = (LinearLayout) views[0];
        containerLayout.setTag(null);
        iconView = (ImageView) views[1];
        iconView.setTag(null);
        titleView = (TextView) views[2];
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Single listener with id 1, so onClick ignores the id it gets.
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        v1();
    }

    @Override
    public final void setHandler(@Nullable t_2 handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        Q0(4);
        v1();
    }

    @Override
    public final void onClick(int i) {
        t_2 handler;
        Category category;
        handler = this.handler;
        category = this.category;
        if (handler != null) {
            handler.d(category);
        }
    }

    @Override
    public final void o1() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Category category = this.category;
        // Set by bit 2 or bit 4. A handler-only change (bit 1) leaves the views as they are.
        long categoryFlags = flags & 6;
        String image = null;
        String name;
        // With no category, image and name stay null, and the views are cleared when the category
        // or first-pass bit is set.
        if (categoryFlags != 0 && category != null) {
            image = category.image;
            name = category.name;
        } else {
            name = null;
        }
        if ((flags & 4) != 0) {
            this.containerLayout.setOnClickListener(this.clickListener);
        }
        if (categoryFlags != 0) {
            ViewBindingsKt.loadImage(this.iconView, image, true);
            TextBindings.setText(this.titleView, name);
        }
    }

    @Override
    public final boolean q1() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setCategory(@Nullable Category category) {
        this.category = category;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        Q0(3);
        v1();
    }

    @Override
    public final boolean t1(int localFieldId, int fieldId, @Nullable Object object) {
        return false;
    }
}
