/*
 * Base binding for a category item: it holds the bound category and the pharmacy.ui click handler
 * that receives it, and leaves both setters to the subclass to record the value and schedule a
 * redraw.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import pharmacy.ui.ClickListener;

import com.dorrofen.android.mypharmacy.data.local.Category;

public abstract class CategoryBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @Nullable
    public ClickListener handler;

    @Nullable
    public Category category;

    public CategoryBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void setHandler(@Nullable ClickListener handler);

    public abstract void setCategory(@Nullable Category category);
}
