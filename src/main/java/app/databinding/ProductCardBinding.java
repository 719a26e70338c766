/*
 * Base binding for a layout with three MaterialCardViews, their value texts, a label and a
 * FrameLayout container, bound to a FormViewModel. It reserves four observed-field slots through
 * the ViewDataBinding constructor and leaves setProduct to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import app.form.FormViewModel;

public abstract class ProductCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final MaterialCardView secondCardView;

    @NonNull
    public final TextView secondValueView;

    @NonNull
    public final MaterialCardView thirdCardView;

    @NonNull
    public final TextView thirdValueView;

    @NonNull
    public final TextView valueView;

    @Nullable
    public FormViewModel viewModel;

    /**
     * The parameter order differs from the field order: textView becomes valueView and textView2
     * becomes labelView, so callers must pass views in this parameter order.
     */
    public ProductCardBinding(Object obj, View view, MaterialCardView materialCardView, TextView textView, TextView textView2, FrameLayout frameLayout, MaterialCardView materialCardView2, TextView textView3, MaterialCardView materialCardView3, TextView textView4) {
        super(obj, view, 4);
        this.cardView = materialCardView;
        this.valueView = textView;
        this.labelView = textView2;
        this.containerFrame = frameLayout;
        this.secondCardView = materialCardView2;
        this.secondValueView = textView3;
        this.thirdCardView = materialCardView3;
        this.thirdValueView = textView4;
    }

    /** The bound view model, read and written from Kotlin as the property product. */
    @Nullable
    public FormViewModel getProduct() {
        return viewModel;
    }

    public abstract void setProduct(@Nullable FormViewModel formViewModel);
}
