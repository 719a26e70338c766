/*
 * Binds the cart screen to a CartViewModel. Four LiveData on the view model drive the total text
 * and the visibility of the list, the checkout views, the empty-cart views and the progress
 * layout. Two click targets both post the same navigation to the order screen. Observers and
 * setters only set dirty bits and request a rebind, and executeBindings consumes the bits under a
 * lock and touches only the views their masks cover. The button, list, empty-cart image and
 * viewModel fields are inherited.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import app.home.bindingadapters.ViewBindingsKt;
import app.base.BaseViewModel;
import app.base.NavigationCommand;
import app.generated.callback.ClickListener;
import cart.CartViewModel;

/**
 * Binds the cart screen to a CartViewModel. Bits of mDirtyFlags: 1 total text, 2 has-items flag,
 * 4 empty flag, 8 loading flag, 16 view model, 32 one-time setup.
 */
public final class CartBinding extends HomeBinding implements ClickListener.ClickCallback {
	/**
	 * progressBar2 and show_next_btn get slots 9 and 10 of the mapped array so they are found by
	 * id; neither index is read afterwards.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;
	public final LinearLayout progressLayout;
	public final LinearLayout contentLayout;
	public final TextView cartTotalText;
	public final LinearLayout checkoutLayout;
	public final TextView emptyCartText;
	public final ClickListener checkoutListener;
	public final ClickListener checkoutButtonListener;

	static {
		sViewsWithIds.put(R.id.progressBar2, 9);
		sViewsWithIds.put(R.id.show_next_btn, 10);
	}

	public CartBinding(DataBindingComponent bindingComponent, View root) {
		// Allocates 11 slots: 0 to 8 for the views read in the constructor, and 9 and 10 from
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}

	private CartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (Button) bindings[8], (RecyclerView) bindings[4], (ImageView) bindings[3]);
		this.checkoutButton.setTag(null);
		this.recyclerView.setTag(null);
		this.emptyCartImage.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		this.progressLayout = (LinearLayout) bindings[1];
		this.progressLayout.setTag(null);
		this.contentLayout = (LinearLayout) bindings[2];
		this.contentLayout.setTag(null);
		this.cartTotalText = (TextView) bindings[5];
		this.cartTotalText.setTag(null);
		this.checkoutLayout = (LinearLayout) bindings[6];
		this.checkoutLayout.setTag(null);
		this.emptyCartText = (TextView) bindings[7];
		this.emptyCartText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Id 1 serves the checkout layout and id 2 the checkout button, matching the listeners
		// attached in executeBindings.
		this.checkoutListener = new ClickListener(this, 1);
		this.checkoutButtonListener = new ClickListener(this, 2);
		synchronized (this) {
			// Only bit 32 is set here. Every mask in executeBindings includes 32, so the first pass fills all
			// views and attaches the listeners.
			this.mDirtyFlags = 32;
		}
		requestRebind();
	}

	@Override
	public final void onClick(int id) {
		BaseViewModel viewModel;
		switch (id) {
			case 1:
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.navigationCommand.setValue(new NavigationCommand.NavigateAction(new ActionOnlyNavDirections(R.id.actionCartToOrder)));
					return;
				}
				return;
			case 2:
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.navigationCommand.setValue(new NavigationCommand.NavigateAction(new ActionOnlyNavDirections(R.id.actionCartToOrder)));
					return;
				}
				return;
			default:
				return;
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		CartViewModel viewModel = this.viewModel;
		String totalTextValue = null;
		boolean hasItems = false;
		boolean isEmpty = false;
		boolean notEmpty = false;
		boolean isLoading = false;
		boolean notLoading = false;
		if ((63 & dirtyFlags) != 0) {
			if ((49 & dirtyFlags) != 0) {
				MutableLiveData<String> viewModelTotalText = viewModel != null ? viewModel.totalText : null;
				// Slots 0 to 3 here are the ones onFieldChange maps to bits 1, 2, 4 and 8;
				// registering the current view model's LiveData keeps observation on the model in
				// use.
				updateLiveDataRegistration(0, viewModelTotalText);
				totalTextValue = viewModelTotalText != null ? viewModelTotalText.getValue() : null;
			}
			if ((50 & dirtyFlags) != 0) {
				MutableLiveData<Boolean> viewModelHasItems = viewModel != null ? viewModel.hasItems : null;
				updateLiveDataRegistration(1, viewModelHasItems);
				hasItems = safeUnbox(viewModelHasItems != null ? viewModelHasItems.getValue() : null);
			}
			if ((52 & dirtyFlags) != 0) {
				MutableLiveData<Boolean> viewModelIsEmpty = viewModel != null ? viewModel.isEmpty : null;
				updateLiveDataRegistration(2, viewModelIsEmpty);
				isEmpty = safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
				// One empty flag drives two opposite groups. The list and button show while the cart
				// has items, and the icon, empty-cart text and checkout views show while it is empty.
				notEmpty = safeUnbox(!isEmpty);
			}
			if ((56 & dirtyFlags) != 0) {
				MutableLiveData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.isLoading : null;
				updateLiveDataRegistration(3, viewModelIsLoading);
				// A null or unset loading value becomes false, so the progress layout is passed
				// false and the content layout true.
				isLoading = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
				notLoading = safeUnbox(!isLoading);
			}
		}
		if ((52 & dirtyFlags) != 0) {
			ViewBindingsKt.setVisible(this.checkoutButton, notEmpty);
			ViewBindingsKt.setVisible(this.recyclerView, notEmpty);
			ViewBindingsKt.setVisible(this.emptyCartImage, isEmpty);
			ViewBindingsKt.setVisible(this.emptyCartText, isEmpty);
			ViewBindingsKt.setVisible(this.checkoutLayout, isEmpty);
		}
		if ((32 & dirtyFlags) != 0) {
			// Listeners go on only with the setup bit; they read the view model when clicked, so a
			// later view model needs no new listener.
			this.checkoutButton.setOnClickListener(this.checkoutButtonListener);
			this.checkoutLayout.setOnClickListener(this.checkoutListener);
		}
		if ((56 & dirtyFlags) != 0) {
			ViewBindingsKt.setVisible(this.progressLayout, isLoading);
			ViewBindingsKt.setVisible(this.contentLayout, notLoading);
		}
		if ((50 & dirtyFlags) != 0) {
			// The total text's visibility follows the has-items flag while its text follows mask
			// 49, so the two update independently.
			ViewBindingsKt.setVisible(this.cartTotalText, hasItems);
		}
		if ((dirtyFlags & 49) != 0) {
			TextViewBindingAdapter.setText(this.cartTotalText, totalTextValue);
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
		switch (localFieldId) {
			case 0:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					this.mDirtyFlags |= 1;
				}
				return true;
			case 1:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					this.mDirtyFlags |= 2;
				}
				return true;
			case 2:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					this.mDirtyFlags |= 4;
				}
				return true;
			case 3:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					this.mDirtyFlags |= 8;
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void setViewModel(CartViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 16;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Resets the flags to bit 32 alone, which every value mask and the listener block
			// contain.
			mDirtyFlags = 32;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == 6) {
			setViewModel((CartViewModel) variable);
		} else {
			return false;
		}
		return true;
	}
}
