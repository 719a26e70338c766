package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.c_2;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import java.util.Objects;

import callback.ClickListener;
import form.FormViewModel;
import form.SubmitFormCoroutine;

/**
 * Bits of mDirtyFlags: 1 view model, 2 one-time setup.
 */
public final class EditBinding extends EditBaseBinding implements ClickListener.ClickCallback {
	public long mDirtyFlags = -1L;
	public final TextInputEditText editText;
	public final Button submitButton;
	public final ClickListener submitListener;

	public EditBinding(c_2 bindingComponent, View root) {
		super(root, bindingComponent);
		Object[] bindings = s1(root, 3, null);
		((LinearLayout) bindings[0]).setTag(null);
		this.editText = (TextInputEditText) bindings[1];
		this.editText.setTag(null);
		this.submitButton = (Button) bindings[2];
		this.submitButton.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.submitListener = new ClickListener(this, 1);
		synchronized (this) {
			// Bit 2 fills the text and attaches the watcher and the submit listener.
			this.mDirtyFlags = 2;
		}
		v1();
	}

	@Override
	public final void setEditViewModel(FormViewModel Variable) {
		this.editViewModel = Variable;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		Q0(6);
		v1();
	}

	// Writes the edited text back into the view model
	public androidx.databinding.e_2 textWatcher = new androidx.databinding.e_2() {
		@Override
		public final void a() {
			// Runs on each text change. With a null view model the text is dropped.
			String text = ((TextView) EditBinding.this.editText).getText().toString();
			FormViewModel viewModel = EditBinding.this.editViewModel;
			if (viewModel != null) {
				viewModel.enteredText = text;
			}
		}
	};

	@Override
	public final void handleClick(int id) {
		FormViewModel viewModel = this.editViewModel;
		if (viewModel != null) {
			// Empty or unchanged text shows a toast instead of submitting.
			if ("".equals(viewModel.enteredText)
					|| Objects.equals(viewModel.enteredText, viewModel.getInitialText())) {
				Context context = viewModel.context;
				Toast.makeText(context, context.getText(R.string.complete_enteries), Toast.LENGTH_SHORT).show();
			} else {
				jb.z_2.T(jb.z_2.O(viewModel), null, new SubmitFormCoroutine(viewModel, null), 3);
			}
		}
	}

	@Override
	public final void o1() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		FormViewModel viewModel = this.editViewModel;
		String viewModelEnteredText = null;
		// Mask 3 means a new view model or the setup pass.
		if ((dirtyFlags & 3) != 0) {
			if (viewModel != null) {
				viewModelEnteredText = viewModel.enteredText;
			}
		}
		if ((3 & dirtyFlags) != 0) {
			s0.d.a(this.editText, viewModelEnteredText);
		}
		if ((dirtyFlags & 2) != 0) {
			s0.d.b(this.editText, this.textWatcher);
			this.submitButton.setOnClickListener(this.submitListener);
		}
	}

	@Override
	public final boolean q1() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean t1(int localFieldId, int fieldId, Object object) {
		// No observable slots exist, so only the setter and setup raise flags.
		return false;
	}
}
