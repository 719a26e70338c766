/*
 * Declares the views of a cart item row: a delete button, an image, name and price texts, and
 * minus and plus buttons. It also holds the bound cart entry and CartViewModel, which subclasses
 * set through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.dorrofen.android.mypharmacy.data.local.Cart;

import cart.CartViewModel;

public abstract class CartItemBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final AppCompatButton deleteButton;

    public final ImageView image;

    public final TextView nameView;

    public final TextView priceView;
    public final AppCompatButton minusButton;
    public final AppCompatButton plusButton;
    /**
     * These hold the latest values handed to setCart and setViewModel; the abstract setters leave
     * storing them to the subclass.
     */
    public Cart cart;
    public CartViewModel viewModel;

    /**
     * The order is delete, image, name, price, minus, plus. A subclass must pass its views in this
     * order, or the fields point at the wrong views.
     */
    public CartItemBinding(Object obj, View view, AppCompatButton appCompatButton, ImageView imageView, TextView textView, TextView textView2, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3) {
        super(obj, view, 0);
        this.deleteButton = appCompatButton;
        this.image = imageView;
        this.nameView = textView;
        this.priceView = textView2;
        this.minusButton = appCompatButton2;
        this.plusButton = appCompatButton3;
    }

    public abstract void setCart(Cart cart);

    public abstract void setViewModel(CartViewModel cartViewModel);

}
