/*
 * Shows either an order list or a progress bar, depending on the view model's isLoading LiveData.
 * setViewModel sets bit 2 of mDirtyFlags, a change in the observed LiveData sets bit 1 through
 * onFieldChange, and bit 4 means a full rebind. Any of these makes executeBindings re-register the
 * LiveData and swap the visibility of the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import app.home.bindingadapters.ViewBindingsKt;
import app.order.OrderViewModel;

public final class ListLoadingBindingImpl extends ListLoadingBinding {

    public long mDirtyFlags;

    public ListLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the RecyclerView, slot 1 the ProgressBar and slot 0 the root LinearLayout.
        super(bindingComponent, root, (RecyclerView) bindings[2], (ProgressBar) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starting with bit 4 makes the first pass register the LiveData. The progress bar stays
        // hidden until a model whose isLoading is true is set.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final OrderViewModel viewModel = this.orderViewModel;
        MutableLiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingInvert = false;
        boolean isLoading;
        // Mask 7 covers all three bits, so any set bit re-reads isLoading.
        long loadingDirty = (dirty & 7);
        if (loadingDirty != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading;
            }
            // Points observed slot 0 at the current model's isLoading, so later value changes
            // reach onFieldChange with id 0.
            updateLiveDataRegistration(0, viewModelIsLoading);

            // safeUnbox turns a null model, a null LiveData or a null value into false, so the
            // list shows. For example, a value of true gives isLoading true and the inverse false.
            isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            viewModelIsLoadingInvert = ViewDataBinding.safeUnbox(!isLoading);
        } else {
            isLoading = false;
        }
        // The list shows while not loading, the progress bar while loading.
        if (loadingDirty != 0) {
            ViewBindingsKt.setVisible(this.recyclerView, viewModelIsLoadingInvert);
            ViewBindingsKt.setVisible(this.progressBar, isLoading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(OrderViewModel viewModel) {
        this.orderViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Id 6 matches the id that setVariable accepts; the field written here is the one
        // getViewModel returns.
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object src, int frc) {
        // Only slot 0 with field id 0 marks bit 1 and returns true, which asks the base class to
        // rebind; every other slot returns false.
        boolean can = false;
        switch (id) {
            case 0:
                if (frc == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    can = true;
                }
                break;
            default:
                return false;
        }
        return can;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setViewModel((OrderViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
