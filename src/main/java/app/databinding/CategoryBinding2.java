package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrofen.android.mypharmacy.data.local.Category;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import app.home.bindingadapters.ViewBindingsKt;
import pharmacy.ui.CategoryViewModel;

public final class CategoryBinding2 extends CategoryBaseBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.header_item, 6);
	}

	public CategoryBinding2(c_2 bindingComponent, View root) {
		this(bindingComponent, root, s1(root, 7, sViewsWithIds));
	}

	private CategoryBinding2(c_2 bindingComponent, View root, Object[] bindings) {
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
			// Bit 8 is part of both masks in o1 (10 and 13), so the first pass fills every view.
			this.mDirtyFlags = 8;
		}
		v1();
	}

	@Override
	public final void setCategoryViewModel(CategoryViewModel Variable) {
		this.categoryViewModel = Variable;
		synchronized (this) {
			this.mDirtyFlags |= 4;
		}
		Q0(6);
		v1();
	}

	@Override
	public final void o1() {
		long dirtyFlags = 0;
		synchronized (this) {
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
			imageUrl = category.imageUrl;
			title = category.title;
		}
		// 13 = setup 8 + view model 4 + isLoading 1.
		long loadingDirty = dirtyFlags & 13;
		boolean notLoading = false;
		boolean loading = false;
		if (loadingDirty != 0) {
			u_2<Boolean> viewModelIsLoading = categoryViewModel != null ? categoryViewModel.isLoading : null;
			y1(0, viewModelIsLoading);
			loading = w1(viewModelIsLoading != null ? viewModelIsLoading.d() : null);
			notLoading = w1(!loading);
		}
		if (loadingDirty != 0) {
			// The two lists and the progress bar always take opposite visibility.
			ViewBindingsKt.setVisible(this.recyclerViewTop, notLoading);
			ViewBindingsKt.setVisible(this.recyclerViewBottom, notLoading);
			ViewBindingsKt.setVisible(this.categoryProgress, loading);
		}
		if (categoryDirty != 0) {
			ViewBindingsKt.loadImage(this.image, imageUrl, true);
			s0.d.a(this.categoryTitle, title);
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
		switch (localFieldId) {
			case 0:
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
	public final void setCategory(Category Variable) {
		// Bit 2 refreshes the image and title only. The loading state is untouched.
		this.category = Variable;
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		Q0(3);
		v1();
	}
}
