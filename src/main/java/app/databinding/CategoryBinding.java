package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.t_2;

import com.dorrofen.android.mypharmacy.data.local.Category;

/**
 * Unlike its siblings, this constructor takes the view before the binding component.
 */
public abstract class CategoryBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Only read at click time, not when views are bound.
     */
    @Nullable
    public t_2 handler;

    @Nullable
    public Category category;

    public CategoryBinding(View view, Object obj) {
        super(0, view, obj);
    }

    public abstract void setHandler(@Nullable t_2 handler);

    public abstract void setCategory(@Nullable Category category);
}
