/*
 * Fills the order summary from two sources: the Order gives id, total and status, and three
 * LiveData values in the OrderViewModel drive the notes card's visibility and two text views.
 * Setters and LiveData callbacks set dirty bits. executeBindings snapshots and clears them,
 * computes only the values whose mask meets the bits, and writes only those views. Each LiveData
 * is registered again in its slot on every pass that hits its mask. The status text needs both an
 * order and a view model, because the view model's context supplies the strings it compares and
 * shows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import com.google.android.material.card.MaterialCardView;
import com.dorrofen.android.mypharmacy.data.local.Order;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;
import app.order.OrderViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.bindingadapters.ViewBindingsKt;

public final class OrderSummaryBindingImpl extends OrderSummaryBinding {

    /**
     * Maps the RecyclerView's id to index 7, so mapBindings finds it by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Dirty bits under this object's lock: 1 showOrderNotes changed, 2 notes changed, 4 orderNotes
     * changed, 8 view model, 16 order, 32 full refresh.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView totalView;

    @NonNull
    public final TextView idView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView dateView;

    static {
        sViewsWithIds.put(R.id.cart_rv, 7);
    }

    public OrderSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills 8 slots: 0 to 6 from layout tags and 7 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private OrderSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        super(bindingComponent, view, (RecyclerView) views[7]);
        ((ScrollView) views[0]).setTag(null);
        idView = (TextView) views[1];
        idView.setTag(null);
        statusTextView = (TextView) views[2];
        statusTextView.setTag(null);
        totalView = (TextView) views[3];
        totalView.setTag(null);
        cardView = (MaterialCardView) views[4];
        cardView.setTag(null);
        nameView = (TextView) views[5];
        nameView.setTag(null);
        dateView = (TextView) views[6];
        dateView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Bit 32 alone marks the first pass. Every mask used in executeBindings includes 0x20, so every view is
        // filled once.
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable OrderViewModel orderViewModel) {
        this.viewModel = orderViewModel;
        synchronized (this) {
            // Bit 8 is in masks 0x29, 0x2a, 0x2c and 0x38, so a new view model re-reads all three
            // LiveData values and the status text.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        OrderViewModel viewModel = this.viewModel;
        Order order = this.order;
        boolean cardVisible;
        String name;
        String date;
        // 0x3f covers all six bits, so this branch is skipped only when no bit is set.
        if ((flags & 0x3fL) != 0L) {
            if ((flags & 0x29L) != 0L) {
                MutableLiveData<Boolean> cardVisibleData;
                if (viewModel != null) {
                    cardVisibleData = viewModel.showOrderNotes;
                } else {
                    cardVisibleData = null;
                }
                // Slots 0, 1 and 2 passed here are the localFieldId values onFieldChange turns into bits 1, 2
                // and 4.
                updateLiveDataRegistration(0, cardVisibleData);
                // safeUnbox turns a missing view model, missing LiveData or null value into false.
                cardVisible = ViewDataBinding.safeUnbox(cardVisibleData != null ? cardVisibleData.getValue() : null);
            } else {
                cardVisible = false;
            }
            if ((flags & 0x2aL) != 0L) {
                MutableLiveData<String> nameData;
                if (viewModel != null) {
                    nameData = viewModel.notes;
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(1, nameData);
                if (nameData != null) {
                    name = nameData.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((flags & 0x2cL) != 0L) {
                MutableLiveData<String> dateData;
                if (viewModel != null) {
                    dateData = viewModel.orderNotes;
                } else {
                    dateData = null;
                }
                updateLiveDataRegistration(2, dateData);
                if (dateData != null) {
                    date = dateData.getValue();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }
        } else {
            cardVisible = false;
            name = null;
            date = null;
        }
        long orderFlags = flags & 0x38L;
        String id;
        String statusText;
        String total;
        if (orderFlags != 0L) {
            String status;
            if (order != null) {
                status = order.status;
            } else {
                status = null;
            }
            // Maps the order status to its description text
            if (viewModel != null) {
                // Each status is compared with a string resource. For example, a status equal to
                // R.string.preparing shows R.string.preparing_text, an unknown or null status
                // shows "", and with no view model the text is null.
                if (Objects.equals(status, viewModel.context.getString(R.string.pending))) {
                    statusText = viewModel.context.getString(R.string.pending_text);
                } else if (Objects.equals(status, viewModel.context.getString(R.string.preparing))) {
                    statusText = viewModel.context.getString(R.string.preparing_text);
                } else if (Objects.equals(status, viewModel.context.getString(R.string.out_for_delivery))) {
                    statusText = viewModel.context.getString(R.string.out_for_delivery_text);
                } else if (Objects.equals(status, viewModel.context.getString(R.string.delivered))) {
                    statusText = viewModel.context.getString(R.string.delivered_text);
                } else if (Objects.equals(status, viewModel.context.getString(R.string.canceled))) {
                    statusText = viewModel.context.getString(R.string.canceled_text);
                } else {
                    statusText = "";
                }
            } else {
                statusText = null;
            }
            // Id and total depend only on the order and the refresh bit (0x30), not on the view
            // model.
            if ((flags & 0x30L) != 0L) {
                int orderId;
                if (order != null) {
                    total = order.total;
                    orderId = order.id;
                } else {
                    total = null;
                    // For example, with no order the id shows "0" and the total is null.
                    orderId = 0;
                }
                id = Integer.toString(orderId);
            } else {
                total = null;
                id = null;
            }
        } else {
            total = null;
            id = null;
            statusText = null;
        }
        // Each view is written only when its own mask is hit, the same mask that gated computing
        // its value above.
        if ((flags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(idView, id);
            TextViewBindingAdapter.setText(totalView, total);
        }
        if (orderFlags != 0L) {
            TextViewBindingAdapter.setText(statusTextView, statusText);
        }
        if ((flags & 0x29L) != 0L) {
            ViewBindingsKt.setVisible(cardView, cardVisible);
        }
        if ((flags & 0x2aL) != 0L) {
            TextViewBindingAdapter.setText(nameView, name);
        }
        if ((flags & 0x2cL) != 0L) {
            TextViewBindingAdapter.setText(dateView, date);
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
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returning true tells ViewDataBinding the change needs a rebind. A fieldId other than 0,
        // or a slot outside 0 to 2, is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setOrder(@Nullable Order order) {
        this.order = order;
        synchronized (this) {
            // Bit 16 is in masks 0x30 and 0x38, so id, total and status are redrawn.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 32, which every mask in executeBindings contains.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is the order and id 6 the view model; other ids return false.
        if (variableId == 5) {
            setOrder((Order) variable);
        } else if (variableId == 6) {
            setViewModel((OrderViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
