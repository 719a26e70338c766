/*
 * Fills a table row with a cart's id, name, price, quantity and availability check box, and writes
 * check box changes back into the cart. setCart stores the cart and sets bit 1, while the
 * constructor and invalidateAll set bit 2. executeBindings snapshots and clears these bits and
 * redraws the row when either is set. It attaches the check box listener only on bit 2.
 * checkedListener then copies each toggle into cart.availability, so the next redraw shows the
 * same state.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.dorrofen.android.mypharmacy.data.local.Cart;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CartRowBindingImpl extends CartRowBinding {

    /**
     * Dirty bits under this object's lock: 1 for a new cart, 2 for a full refresh.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView idView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView quantityView;

    public CartRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings gathers the 6 tagged views: index 0 is the TableRow root and index 1 is the
        // check box handed to CartRowBinding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private CartRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        super(bindingComponent, view, (CheckBox) views[1]);
        this.checkBox.setTag(null);
        ((TableRow) views[0]).setTag(null);
        priceView = (TextView) views[2];
        priceView.setTag(null);
        quantityView = (TextView) views[3];
        quantityView.setTag(null);
        nameView = (TextView) views[4];
        nameView.setTag(null);
        idView = (TextView) views[5];
        idView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Cart cart = this.cart;
        // Mask 3 means either a new cart or a full refresh redraws every field.
        long cartFlags = flags & 3;
        String name = null;
        String idText = null;
        String priceText = null;
        // A missing quantity shows as "0", while a missing id, price or name goes to TextViewBindingAdapter
        // as null.
        int quantity = 0;
        boolean checked = false;
        if (cartFlags != 0) {
            Integer id = null;
            Double price = null;
            Integer cartQuantity = null;
            if (cart != null) {
                name = cart.name;
                checked = cart.availability;
                id = cart.id;
                price = cart.price;
                cartQuantity = cart.quantity;
            }
            // For example, id 12 and price 4.5 become "12" and "4.5", while a null cart leaves
            // every text null, quantity 0 and the box unchecked.
            idText = id != null ? id.toString() : null;
            priceText = price != null ? price.toString() : null;
            if (cartQuantity != null) {
                quantity = cartQuantity;
            }
        }
        if (cartFlags != 0) {
            CompoundButton button = this.checkBox;
            // setChecked runs only when the box shows a different value, so an unchanged cart
            // leaves the box as it is.
            if (button.isChecked() != checked) {
                button.setChecked(checked);
            }
            TextViewBindingAdapter.setText(this.priceView, priceText);
            this.quantityView.setText(String.valueOf(quantity));
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.idView, idText);
        }
        if ((flags & 2) != 0) {
            // Passing null as the plain listener and checkedListener as the inverse listener makes
            // the box report each toggle to checkedListener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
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
    public final void setCart(@Nullable Cart cart) {
        this.cart = cart;
        synchronized (this) {
            // Bit 1 makes the next pass redraw all four texts and the check box.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    // Writes the check box state back to the bound cart
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The box state is read when it changes. With a null cart the change is dropped, and
            // no rebind is requested either way.
            boolean isChecked = CartRowBindingImpl.this.checkBox.isChecked();
            Cart cart = CartRowBindingImpl.this.cart;
            if (cart != null) {
                cart.availability = isChecked;
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which both redraws the row and reattaches the check
            // box listener.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the cart, is accepted; any other id returns false.
        if (variableId == 2) {
            setCart((Cart) variable);
        } else {
            return false;
        }
        return true;
    }
}
