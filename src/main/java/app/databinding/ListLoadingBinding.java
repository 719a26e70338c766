package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.OrderViewModel;

public abstract class ListLoadingBinding extends ViewDataBinding {
    public OrderViewModel orderViewModel;

    public final RecyclerView recyclerView;

    /** The same list under the name OrdersFragment uses. */
    public final RecyclerView list;

    public final ProgressBar progressBar;

    public ListLoadingBinding(Object obj, View view, RecyclerView recyclerView, ProgressBar progressBar) {
        // The 1 matches the single observed slot, id 0, that ListLoadingBindingImpl registers. The
        // other bindings pass 0 and register none.
        super(obj, view, 1);
        this.recyclerView = recyclerView;
        this.list = recyclerView;
        this.progressBar = progressBar;
    }

    /** The bound view model, read and written from Kotlin as the property viewModel. */
    public OrderViewModel getViewModel() {
        return orderViewModel;
    }

    public abstract void setViewModel(OrderViewModel viewModel);
}
