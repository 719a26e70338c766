package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.t_2;

import com.dorrofen.android.mypharmacy.data.local.Order;

/**
 * Base class for an order row, holding the order and its click handler.
 */
public abstract class OrderBinding extends ViewDataBinding {

    public static final int cardView = 0;

    public t_2 clickHandler;

    public Order order;

    public OrderBinding(View view, Object c2) {

        super(0, view, c2);
    }

    public abstract void setOrder(Order order);

    public abstract void setClickHandler(t_2 handler);
}
