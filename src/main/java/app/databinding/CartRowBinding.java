/*
 * Base binding for a cart table row: it holds the check box passed in by the subclass and the
 * bound cart, and leaves setCart to the subclass to record the cart and schedule a redraw.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrofen.android.mypharmacy.data.local.Cart;

public abstract class CartRowBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final CheckBox checkBox;

    @Nullable
    public Cart cart;

    public CartRowBinding(Object obj, View view, CheckBox checkBox) {
        super(obj, view, 0);
        this.checkBox = checkBox;
    }

    public abstract void setCart(@Nullable Cart cart);
}
