/*
 * Binds one cart entry to an item layout and turns its three button taps into cart actions.
 * setCart and setViewModel store their value, set a dirty bit and call requestRebind.
 * executeBindings then snapshots and clears the bits under the object lock. It redraws image,
 * name, quantity and price on a cart change or full refresh, and attaches the three button
 * listeners only on a full refresh. Each tap comes back through onClick with its listener id, and
 * onClick reads the current cart and view model to launch a delete, decrease or increase
 * coroutine. Without a view model a tap does nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.bindingadapters.ViewBindingsKt;
import app.generated.callback.ClickListener;
import cart.CartViewModel;
import cart.DecreaseQuantityCoroutine;
import cart.DeleteItemCoroutine;
import cart.IncreaseQuantityCoroutine;
import com.dorrofen.android.mypharmacy.data.local.Cart;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;
import coroutines.Coroutines;

public final class CartItemBindingImpl extends CartItemBinding implements ClickListener.ClickCallback {

    /**
     * Dirty bits guarded by this object's lock: 1 means the cart changed, 2 the view model, 4 a
     * full refresh.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView quantityView;

    @Nullable
    public final ClickListener increaseClickListener;

    @Nullable
    public final ClickListener deleteClickListener;

    @Nullable
    public final ClickListener decreaseClickListener;

    public CartItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects the 8 tagged views of the layout into an array indexed by tag
        // number, and the private constructor casts them into fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private CartItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        // Index 0 is the ConstraintLayout root and index 6 is kept here as quantityView; the other
        // views are handed to CartItemBinding.
        super(bindingComponent, view, (AppCompatButton) views[4], (ImageView) views[1], (TextView) views[2],
                (TextView) views[3], (AppCompatButton) views[5], (AppCompatButton) views[7]);
        // Clears the layout tags that mapBindings used to find each view.
        deleteButton.setTag(null);
        image.setTag(null);
        nameView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        quantityView = (TextView) views[6];
        quantityView.setTag(null);
        priceView.setTag(null);
        minusButton.setTag(null);
        plusButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        // Listener ids pick the onClick branch: 1 deletes, 2
        // decreases and 3 increases.
        increaseClickListener = new ClickListener(this, 3);
        deleteClickListener = new ClickListener(this, 1);
        decreaseClickListener = new ClickListener(this, 2);
        // Replaces the initial -1 with bit 4 alone. Because executeBindings treats bit 4 like a cart change,
        // the first pass both fills the texts and wires the buttons.
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(CartViewModel cartViewModel) {
        this.viewModel = cartViewModel;
        // Bit 2 is in no mask of executeBindings, so a new view model redraws nothing; onClick
        // reads it only when a button is tapped.
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 6 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        boolean hasViewModel = false;
        // Cart and view model are read at tap time, so a row that was rebound to another cart acts
        // on the new one. An id other than 1, 2 or 3 does nothing.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    Cart cart = this.cart;
                    CartViewModel cartViewModel = this.viewModel;
                    if (cartViewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel) {
                        // The coroutine gets the view model and the cart read above, and
                        // Coroutines.launch runs it in the scope returned by Coroutines.scopeOf.
                        Coroutines.launch(Coroutines.scopeOf(cartViewModel), null, new IncreaseQuantityCoroutine(cartViewModel, cart, null), 3);
                        return;
                    }
                    return;
                }
                return;
            }
            Cart cart = this.cart;
            CartViewModel cartViewModel = this.viewModel;
            if (cartViewModel != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                // For example, quantity 3 launches DecreaseQuantityCoroutine and quantity 1
                // returns without launching, while a null quantity still launches it.
                Integer quantity = cart.quantity;
                // A quantity of one is not decreased any further
                if (quantity == null || quantity.intValue() != 1) {
                    Coroutines.launch(Coroutines.scopeOf(cartViewModel), null, new DecreaseQuantityCoroutine(cartViewModel, cart, null), 3);
                    return;
                }
                return;
            }
            return;
        }
        Cart cart = this.cart;
        CartViewModel cartViewModel = this.viewModel;
        if (cartViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            Coroutines.launch(Coroutines.scopeOf(cartViewModel), null, new DeleteItemCoroutine(cartViewModel, cart, null), 3);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and clearing the bits under the lock means changes that arrive during binding
        // set fresh bits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Cart cart = this.cart;
        // Mask 5 is bits 1 and 4, so a new cart or a full refresh redraws the item, while bit 2
        // alone does not.
        long cartFlags = flags & 5;
        double price = 0.0;
        String imgUrl = null;
        String name = null;
        String quantityText = null;
        if (cartFlags != 0) {
            Double cartPrice = null;
            Integer quantity = null;
            if (cart != null) {
                imgUrl = cart.imgUrl;
                name = cart.name;
                cartPrice = cart.price;
                quantity = cart.quantity;
            }
            // A missing price becomes 0.0 and a missing quantity becomes null text. For example,
            // price null and quantity 3 shows "3" and passes 0.0 to setPriceText.
            if (cartPrice != null) {
                price = cartPrice;
            }
            if (quantity != null) {
                quantityText = quantity.toString();
            }
        }
        if ((flags & 4) != 0) {
            // The listeners are fixed objects, so they are attached only on a full refresh and not
            // on every cart change.
            this.deleteButton.setOnClickListener(this.deleteClickListener);
            this.minusButton.setOnClickListener(this.decreaseClickListener);
            this.plusButton.setOnClickListener(this.increaseClickListener);
        }
        if (cartFlags != 0) {
            ViewBindingsKt.loadImage(this.image, imgUrl, false);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.quantityView, quantityText);
            ViewBindingsKt.setPriceText(this.priceView, false, price);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including bit 2, even though that bit redraws
            // nothing.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setCart(@Nullable Cart cart) {
        this.cart = cart;
        synchronized (this) {
            // Bit 1 makes the next executeBindings redraw image, name, quantity and price.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 4, which covers both the cart views and the button
            // listeners.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken.
        if (variableId == 2) {
            setCart((Cart) variable);
        } else if (variableId == 6) {
            setViewModel((CartViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
