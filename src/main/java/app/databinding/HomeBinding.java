/*
 * Holds a checkout button, a RecyclerView and an empty-cart image with a CartViewModel variable,
 * leaving setViewModel and the binding pass to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cart.CartViewModel;

public abstract class HomeBinding extends ViewDataBinding {

    public final Button checkoutButton;

    public CartViewModel viewModel;

    public final ImageView emptyCartImage;

    public final RecyclerView recyclerView;

    public HomeBinding(Object c2, View view, Button checkoutButton, RecyclerView rv, ImageView emptyCartImage) {

        // Reserves four observed-field slots in the base class.
        super(c2, view, 4);

        this.checkoutButton = checkoutButton;

        this.recyclerView = rv;

        this.emptyCartImage = emptyCartImage;
    }

    public abstract void setViewModel(CartViewModel viewModel);
}
