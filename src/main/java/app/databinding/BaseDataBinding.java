/*
 * Common parent for bindings that hold no typed views; it takes the root view first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
    public BaseDataBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
