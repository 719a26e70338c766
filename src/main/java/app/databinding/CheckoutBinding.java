/*
 * Declares the checkout screen binding, which holds one CartViewModel set through an abstract
 * setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cart.CartViewModel;

public abstract class CheckoutBinding extends ViewDataBinding {
    public CartViewModel viewModel;

    public CheckoutBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void setViewModel(CartViewModel cartViewModel);
}
