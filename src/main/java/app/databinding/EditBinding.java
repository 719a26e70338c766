/*
 * Two-way binding for one text field. The view model's enteredText is pushed into the field, user
 * edits are written back through an inverse listener, and the submit button either shows a toast
 * or launches a submit coroutine. Bit 1 marks a new view model and bit 2 the one-time setup.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import java.util.Objects;

import app.generated.callback.ClickListener;
import coroutines.Coroutines;
import app.form.FormViewModel;
import form.SubmitFormCoroutine;

public final class EditBinding extends EditBaseBinding implements ClickListener.ClickCallback {
	public long mDirtyFlags = -1L;
	public final TextInputEditText editText;
	public final Button submitButton;
	public final ClickListener submitListener;

	public EditBinding(DataBindingComponent bindingComponent, View root) {
		super(root, bindingComponent);
		// Views are mapped after the super call because the base takes none: index 0 is the root
		// layout, 1 the text field and 2 the submit button.
		Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
		((LinearLayout) bindings[0]).setTag(null);
		this.editText = (TextInputEditText) bindings[1];
		this.editText.setTag(null);
		this.submitButton = (Button) bindings[2];
		this.submitButton.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.submitListener = new ClickListener(this, 1);
		synchronized (this) {
			// Bit 2 lies in masks 3 and 2, so the first pass sets the text and attaches both the
			// watcher and the click listener.
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final void setEditViewModel(FormViewModel editViewModel) {
		// Bit 1 reruns only the mask-3 block, so a new view model replaces the field's text while
		// the watcher and listener stay.
		this.editViewModel = editViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}

	// Writes the edited text back into the view model
	public androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
		@Override
		public final void onChange() {
			// Runs on each edit, so enteredText tracks the field's latest content; with no view
			// model the edit is not stored. Because enteredText is a plain field, writing it
			// triggers no rebind.
			String text = EditBinding.this.editText.getText().toString();
			FormViewModel viewModel = EditBinding.this.editViewModel;
			if (viewModel != null) {
				viewModel.enteredText = text;
			}
		}
	};

	@Override
	public final void onClick(int id) {
		FormViewModel viewModel = this.editViewModel;
		if (viewModel != null) {
			// Example: with initial text "abc", entering "abc" or "" shows the toast, while "abcd"
			// launches the submit coroutine. Objects.equals also handles a null on either side.
			if ("".equals(viewModel.enteredText)
					|| Objects.equals(viewModel.enteredText, viewModel.getInitialText())) {
				Context context = viewModel.context;
				Toast.makeText(context, context.getText(R.string.complete_enteries), Toast.LENGTH_SHORT).show();
			} else {
				Coroutines.launch(Coroutines.scopeOf(viewModel), null, new SubmitFormCoroutine(viewModel, null), 3);
			}
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		FormViewModel viewModel = this.editViewModel;
		String viewModelEnteredText = null;
		if ((dirtyFlags & 3) != 0) {
			if (viewModel != null) {
				viewModelEnteredText = viewModel.enteredText;
			}
		}
		if ((3 & dirtyFlags) != 0) {
			TextViewBindingAdapter.setText(this.editText, viewModelEnteredText);
		}
		if ((dirtyFlags & 2) != 0) {
			// Only the inverse listener is supplied; the before, on and after callbacks stay null.
			TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
			this.submitButton.setOnClickListener(this.submitListener);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == 6) {
			setEditViewModel((FormViewModel) variable);
		} else {
			return false;
		}
		return true;
	}
}
