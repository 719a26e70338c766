/*
 * Base for an order row, holding the order and click-handler variables that the concrete row
 * binding reads; subclasses implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import pharmacy.ui.ClickListener;

import com.dorrofen.android.mypharmacy.data.local.Order;

public abstract class OrderBinding extends ViewDataBinding {

    public static final int cardView = 0;

    public ClickListener clickHandler;

    public Order order;

    public OrderBinding(View view, Object c2) {

        super(c2, view, 0);
    }

    public abstract void setOrder(Order order);

    public abstract void setClickHandler(ClickListener handler);
}
