package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Passes a check box's changes to a binding's two-way listener (android:checkedAttrChanged).
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final InverseBindingListener listener;

    public CheckedChangeListener(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onChange();
    }
}
