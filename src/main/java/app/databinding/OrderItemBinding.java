/*
 * Shows one Order as a row with an order-number text and a time text, and forwards row clicks to
 * the click handler with the current order. Setters mark bits 0x1 handler and 0x2 order and
 * request a rebind; executeBindings takes the bits, updates the texts for 0x2 or 0x4 and attaches
 * the listener for 0x4.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrofen.android.mypharmacy.data.local.Order;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import app.generated.callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class OrderItemBinding extends OrderBinding implements ClickListener.ClickCallback {

    public final LinearLayout container;

    public final TextView timeText;

    public final TextView orderNumberText;

    public final ClickListener clickListener;

    public long pendingFlags;

    public OrderItemBinding(DataBindingComponent bindings, View view) {
        // Three slots: 0 the root container, 1 the order number, 2 the time; no views are found by
        // id.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 3, null, null));
    }

    private OrderItemBinding(DataBindingComponent bindings, View view, Object[] f) {
        super(view, bindings);

        pendingFlags = -1L;

        this.container = (LinearLayout) f[0];
        this.container.setTag(null);
        this.orderNumberText = (TextView) f[1];
        this.orderNumberText.setTag(null);
        this.timeText = (TextView) f[2];
        this.timeText.setTag(null);
        view.setTag(R.id.dataBinding, this);

        clickListener = new ClickListener(this, 1);

        synchronized (this) {
            // 0x4 lies in both masks below, so the first pass fills both texts and attaches the
            // listener.
            pendingFlags = 0x4L;
        }

        requestRebind();
    }


    @Override
    public final void executeBindings() {

        long a;

        Order product;

        String b = null;
        // Fixed prefix for the order number; the id is appended to it as decimal digits.
        String q = "رقم الطلب: ";

        int h = 0;

        synchronized (this) {
            a = pendingFlags;
            pendingFlags = 0;
        }

        product = order;

        if ((a & 0x6) != 0) {

            if (product != null) {

                b = product.time;

                // With no order the id stays 0 and the time null, so the number text shows the
                // prefix followed by 0.
                h = product.id;
            }
        }

        if ((a & 0x4) != 0) {

            container.setOnClickListener(clickListener);
        }

        if ((a & 0x6) != 0) {

            Intrinsics.checkNotNullParameter(orderNumberText, "view");

            // Worked case: order id 42 yields the prefix followed by 42; this text uses setText
            // directly rather than the adapter used for the time.
            orderNumberText.setText(q + h);

            TextViewBindingAdapter.setText(timeText, b);
        }
    }


    @Override
    public final void onClick(int v) {

        pharmacy.ui.ClickListener handler = clickHandler;

        Order product = order;

        if (handler != null) handler.onClick(product);
    }


    @Override
    public final boolean onFieldChange(int id, Object obj, int i) {

        return false;
    }


    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            return pendingFlags != 0;
        }
    }


    @Override
    public final void setClickHandler(pharmacy.ui.ClickListener product) {
        clickHandler = product;

        synchronized (this) {
            // 0x1 meets neither mask in executeBindings, so no view changes; onClick reads the
            // handler when the click happens.
            pendingFlags |= 0x1L;
        }

        notifyPropertyChanged(4);
        requestRebind();
    }


    @Override
    public final void setOrder(Order product) {
        order = product;

        synchronized (this) {
            pendingFlags |= 0x2L;
        }

        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 4) {
            setClickHandler((pharmacy.ui.ClickListener) variable);
        } else if (variableId == 5) {
            setOrder((Order) variable);
        } else {
            return false;
        }
        return true;
    }
}
