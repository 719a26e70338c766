package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import form.FormViewModel;

/**
 * Base for the edit form binding. It tracks no observables.
 */
public abstract class EditBaseBinding extends ViewDataBinding {
	public FormViewModel editViewModel;

	public EditBaseBinding(View root, Object bindingComponent) {
		super(0, root, bindingComponent);
	}

	public abstract void setEditViewModel(FormViewModel formViewModel);
}
