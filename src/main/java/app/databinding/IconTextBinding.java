/*
 * Base binding that only holds an icon and a label view passed in by a subclass; the 0 passed to
 * the ViewDataBinding constructor reserves no observed-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    public IconTextBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.labelView = textView;
    }
}
