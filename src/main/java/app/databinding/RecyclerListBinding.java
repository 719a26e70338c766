/*
 * Base binding exposing a RecyclerView; subclasses must implement refreshEmptyState, and the 0
 * passed up reserves no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object c2, View view, RecyclerView recyclerView) {
        super(c2, view, 0);

        this.recyclerView = recyclerView;
    }

    public abstract void refreshEmptyState();
}
