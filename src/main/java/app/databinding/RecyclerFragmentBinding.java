/*
 * Binds a layout whose root is a RecyclerView and which has no variables or observed data, so
 * passes only clear the pending flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

@SuppressWarnings("unchecked")
public final class RecyclerFragmentBinding extends RecyclerListBinding {

    public long pendingFlags;

    public RecyclerFragmentBinding(DataBindingComponent bindings, View view) {

        // mapBindings collects one slot, the root view, which becomes the parent's recyclerView.
        super(bindings, view, (RecyclerView) ViewDataBinding.mapBindings(bindings, view, 1, null, null)[0]);

        pendingFlags = -1L;

        this.recyclerView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Marks one pass as pending so the first rebind runs and clears it.
            pendingFlags = 0x2L;
        }

        requestRebind();
    }


    /**
     * There is nothing to bind, so the pass only clears the flags. After it, hasPendingBindings returns false.
     */
    @Override
    public final void executeBindings() {

        synchronized (this) {
            pendingFlags = 0;
        }
    }


    @Override
    public final boolean onFieldChange(int id, Object b, int a) {

        return false;
    }


    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            return pendingFlags != 0;
        }
    }


    @Override
    public final void refreshEmptyState() {

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same 0x2 bit as the constructor; executeBindings ignores which bit is set.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused and setVariable returns false.
        return false;
    }
}
