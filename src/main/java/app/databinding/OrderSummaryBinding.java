/*
 * Base binding for the order summary screen. It keeps the cart RecyclerView, the bound Order and
 * the OrderViewModel, and reserves three observed-field slots through the ViewDataBinding
 * constructor for the subclass to fill with LiveData. Both setters are left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrofen.android.mypharmacy.data.local.Order;
import app.order.OrderViewModel;

public abstract class OrderSummaryBinding extends ViewDataBinding {

    public OrderViewModel viewModel;

    public Order order;

    public final RecyclerView cartRecyclerView;

    public OrderSummaryBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 3);
        this.cartRecyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable OrderViewModel orderViewModel);

    public abstract void setOrder(@Nullable Order order);
}
