/*
 * Binds the checkout screen to a CartViewModel. The notes field is filled from the model's notes
 * and writes each edit back to them, and the order button sends its clicks to onClick. onClick
 * builds a JSON order from the cart items, the current user and the notes, marks the model as
 * loading, and starts CompleteOrderCoroutine with the order text. Bit 1 of mDirtyFlags marks a new
 * view model and bit 2 a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrofen.android.mypharmacy.data.local.Cart;
import com.dorrofen.android.mypharmacy.data.local.User;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.databinding.adapters.TextViewBindingAdapter;
import cart.CartViewModel;
import cart.CompleteOrderCoroutine;
import kotlin.collections.CollectionsKt;
import coroutines.Coroutines;
import app.base.NavigationCommand;
import app.generated.callback.ClickListener;
import app.dao.UserHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutBindingImpl extends CheckoutBinding implements ClickListener.ClickCallback {
    public final ClickListener clickListener;
    /**
     * Runs on each edit of the notes field and copies the text into the model's notes, so onClick
     * reads what the user typed. With no model the text is dropped.
     */
    public InverseBindingListener notesInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = CheckoutBindingImpl.this.notesInput
                    .getText().toString();
            CartViewModel cartViewModel = CheckoutBindingImpl.this.viewModel;
            if (cartViewModel != null) {
                cartViewModel.notes = text;
            }
        }
    };
    public long mDirtyFlags;
    public final TextInputEditText notesInput;
    public final Button orderButton;

    public CheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, 1 the notes input and 2 the order button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        (this.notesInput = (TextInputEditText) bindings[1]).setTag(null);
        (this.orderButton = (Button) bindings[2]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // The try is needed because JSONObject.put declares the checked JSONException; the catch
        // passes any throwable on through rethrow.
        try {
            CartViewModel cartViewModel = viewModel;
            if (cartViewModel != null) {
                Object obj = cartViewModel.cartItems.getValue();
                // Intrinsics.checkNotNull throws a NullPointerException if the cart list has no
                // value yet.
                Intrinsics.checkNotNull(obj);
                int size = ((List) obj).size();
                // An order needs at least one cart item or some notes.
                if (size != 0 || !Intrinsics.areEqual(cartViewModel.notes, "")) {
                    // For example, an empty cart with the notes "call first" still places an
                    // order, with an empty cart array.
                    JSONObject order = new JSONObject();
                    JSONArray cart = new JSONArray();
                    obj = cartViewModel.cartItems.getValue();
                    Intrinsics.checkNotNull(obj);
                    Iterable iterable = (Iterable) obj;

                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (final Cart item : (Iterable<Cart>) iterable) {
                        final JSONObject orderItem = new JSONObject();

                        // Each cart entry becomes one object with seven keys copied from the Cart
                        // fields.
                        orderItem.put("id", item.id);
                        orderItem.put("name", item.name);
                        orderItem.put("quantity", item.quantity);
                        orderItem.put("price", item.price);
                        orderItem.put("imgUrl", item.imgUrl);
                        orderItem.put("seller", item.seller);
                        orderItem.put("availability", item.availability);

                        arrayList.add(cart.put(orderItem));
                    }

                    final JSONObject user = new JSONObject();
                    // Reads the user kept in UserHolder; its name, tel, address, lat and lang go
                    // into the user object.
                    final User currentUser = UserHolder.currentUser;
                    user.put("name", currentUser.name);
                    user.put("tel", currentUser.tel);
                    user.put("address", currentUser.address);
                    user.put("lat", currentUser.lat);
                    user.put("lang", currentUser.lang);

                    order.put("cart", cart);
                    order.put("user", user);
                    order.put("notes", cartViewModel.notes);
                    // order_notes is always sent empty, separate from the notes taken from the
                    // field.
                    order.put("order_notes", "");

                    final String jsonOrder = order.toString();

                    // The loading flag and the Loading navigation command are set before the
                    // coroutine is launched, so the screen changes before CompleteOrderCoroutine
                    // works on jsonOrder.
                    cartViewModel.isLoading.setValue(Boolean.TRUE);

                    cartViewModel.navigationCommand.setValue(NavigationCommand.Loading.INSTANCE);
                    Coroutines.launch(Coroutines.scopeOf(cartViewModel), null,
                            new CompleteOrderCoroutine(cartViewModel, jsonOrder, null), 3);
                    // Returning here skips the incomplete-entries toast below.
                    return;
                }
                // Reached only with an empty cart and empty notes, for example size 0 and notes
                // "". It shows a prompt to complete the entries.
                Toast.makeText(cartViewModel.context, R.string.complete_enteries, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final CartViewModel cartViewModel = this.viewModel;
        String notes = null;
        // Bit 1 or bit 2 copies the model's notes into the field; a null model writes null text.
        if ((dirty & 3) != 0 && cartViewModel != null) {
            notes = cartViewModel.notes;
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.notesInput, notes);
        }
        // Only a full rebind attaches the watcher and the click listener. This runs after setText,
        // so the first fill does not pass back through the watcher.
        if ((dirty & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, this.notesInputandroidTextAttrChanged);
            this.orderButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(CartViewModel cartViewModel) {
        this.viewModel = cartViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 6 matches the id that setVariable accepts.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int arg1, Object arg3, int arg2) {
        // No observable fields are tracked, so no outside change marks this binding dirty.
        return false;
    }

    // Passes a checked exception on unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setViewModel((CartViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
