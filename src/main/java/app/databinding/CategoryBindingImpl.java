/*
 * Shows one category's image and name and forwards taps on the item to the bound handler.
 * setHandler sets bit 1, setCategory sets bit 2, and the constructor and invalidateAll set bit 4.
 * executeBindings redraws icon and title on bit 2 or 4, and sets the container's click listener
 * only on bit 4. That listener calls back into onClick, which passes the current category to the
 * handler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dorrofen.android.mypharmacy.data.local.Category;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;
import app.home.bindingadapters.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.generated.callback.ClickListener;

public final class CategoryBindingImpl extends CategoryBinding implements ClickListener.ClickCallback {

    /**
     * Dirty bits under this object's lock: 1 handler, 2 category, 4 full refresh.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @Nullable
    public final ClickListener clickListener;

    public CategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects 3 tagged views: the LinearLayout root, the icon and the title.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private CategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        super(view, bindingComponent);
        containerLayout = (LinearLayout) views[0];
        containerLayout.setTag(null);
        iconView = (ImageView) views[1];
        iconView.setTag(null);
        titleView = (TextView) views[2];
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This is the only listener, so onClick does not look at the id it receives.
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(@Nullable pharmacy.ui.ClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 is in no mask of executeBindings, so the handler is read only when the item is
            // tapped.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        pharmacy.ui.ClickListener handler;
        Category category;
        // Handler and category are read at tap time. With no handler the tap is ignored, and a
        // null category is passed on as null.
        handler = this.handler;
        category = this.category;
        if (handler != null) {
            handler.onClick(category);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Category category = this.category;
        // Mask 6 is bits 2 and 4, so a handler change alone leaves the views untouched.
        long categoryFlags = flags & 6;
        String image = null;
        String name;
        // With no category, image and name stay null and are still passed to the adapters.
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
            TextViewBindingAdapter.setText(this.titleView, name);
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
    public final void setCategory(@Nullable Category category) {
        this.category = category;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, which redraws both views and sets the click listener
            // again.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the category and id 4 the handler; any other id returns false.
        if (variableId == 3) {
            setCategory((Category) variable);
        } else if (variableId == 4) {
            setHandler((pharmacy.ui.ClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
