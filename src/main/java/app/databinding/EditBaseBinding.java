/*
 * Abstract binding base for a single-field edit form that holds one FormViewModel; the 0 passed up
 * means it observes no LiveData slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.form.FormViewModel;

public abstract class EditBaseBinding extends ViewDataBinding {
	public FormViewModel editViewModel;

	public EditBaseBinding(View root, Object bindingComponent) {
		super(bindingComponent, root, 0);
	}

	public abstract void setEditViewModel(FormViewModel formViewModel);
}
