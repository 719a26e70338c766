/*
 * Binds a category screen: a Category fills an image and title, and a CategoryViewModel's
 * isLoading live data shows either two lists or a progress bar. Setters and the live-data observer
 * set bits in mDirtyFlags under this object's lock and request a rebind. executeBindings then
 * refreshes only the view groups whose bits are set. The bits are 1 for an isLoading change, 2 for
 * the category, 4 for the view model, and 8 for construction or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrofen.android.mypharmacy.data.local.Category;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import app.home.bindingadapters.ViewBindingsKt;
import pharmacy.ui.CategoryViewModel;

public final class CategoryBaseBindingImpl extends CategoryBaseBinding {
	/**
	 * Puts header_item in slot 6 of the seven-slot array that mapBindings builds; slots 0 to 5 are
	 * the views passed to the superclass.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.header_item, 6);
	}

	public CategoryBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}

	private CategoryBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (RecyclerView) bindings[4],
				(RecyclerView) bindings[5], (ImageView) bindings[3],
				(ScrollView) bindings[0], (ProgressBar) bindings[1],
				(TextView) bindings[2]);
		this.recyclerViewTop.setTag(null);
		this.recyclerViewBottom.setTag(null);
		this.image.setTag(null);
		this.categoryScroll.setTag(null);
		this.categoryProgress.setTag(null);
		this.categoryTitle.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 8 is part of both masks in executeBindings (10 and 13), so the first pass fills every view.
			this.mDirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public final void setCategoryViewModel(CategoryViewModel categoryViewModel) {
		this.categoryViewModel = categoryViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 4;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and clearing the bits in one locked step means a change that arrives during
			// the pass sets new bits and gets its own rebind instead of being wiped.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		Category category = this.category;
		CategoryViewModel categoryViewModel = this.categoryViewModel;
		// 10 = setup bit 8 + category bit 2.
		long categoryDirty = 10 & dirtyFlags;
		String imageUrl = null;
		String title = null;
		// With a null category, the image url and title stay null and are still pushed to the
		// views.
		if (categoryDirty != 0 && category != null) {
			imageUrl = category.image;
			title = category.name;
		}
		// 13 = setup 8 + view model 4 + isLoading 1.
		long loadingDirty = dirtyFlags & 13;
		boolean notLoading = false;
		boolean loading = false;
		if (loadingDirty != 0) {
			MutableLiveData<Boolean> viewModelIsLoading = categoryViewModel != null ? categoryViewModel.isLoading : null;
			// Observes isLoading under local id 0, which onFieldChange turns into bit 1, so a
			// later value change rebinds the visibility.
			updateLiveDataRegistration(0, viewModelIsLoading);
			// safeUnbox reads null as false: with no view model or no value yet, loading is false,
			// notLoading is true, and the lists show.
			loading = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
			notLoading = safeUnbox(!loading);
		}
		if (loadingDirty != 0) {
			// The two lists and the progress bar always take opposite visibility.
			ViewBindingsKt.setVisible(this.recyclerViewTop, notLoading);
			ViewBindingsKt.setVisible(this.recyclerViewBottom, notLoading);
			ViewBindingsKt.setVisible(this.categoryProgress, loading);
		}
		if (categoryDirty != 0) {
			ViewBindingsKt.loadImage(this.image, imageUrl, true);
			TextViewBindingAdapter.setText(this.categoryTitle, title);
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
				// Only field id 0, a change of the live data's value, marks bit 1; other ids
				// return false and cause no rebind.
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					this.mDirtyFlags |= 1;
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void setCategory(Category category) {
		// Bit 2 refreshes the image and title only. The loading state is untouched.
		this.category = category;
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(3);
		requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning 8 rather than OR-ing is enough, because bit 8 lies in both masks and the
			// next pass refreshes every view.
			mDirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 3 and 6 match those the setters pass to notifyPropertyChanged; any other id returns
		// false.
		if (variableId == 3) {
			setCategory((Category) variable);
		} else if (variableId == 6) {
			setCategoryViewModel((CategoryViewModel) variable);
		} else {
			return false;
		}
		return true;
	}
}
