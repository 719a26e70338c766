/*
 * Abstract data-binding base for a category screen. It holds the bound Category and
 * CategoryViewModel as public mutable fields, plus final references to two lists, an image, a
 * scroll view, a progress bar and a title. A concrete binding supplies the mapped views through
 * the constructor and implements the two setters that store and publish each variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrofen.android.mypharmacy.data.local.Category;
import pharmacy.ui.CategoryViewModel;

public abstract class CategoryBaseBinding extends ViewDataBinding {
	public Category category;
	public CategoryViewModel categoryViewModel;
	public final ProgressBar categoryProgress;
	public final ScrollView categoryScroll;
	public final TextView categoryTitle;
	public final ImageView image;
	public final RecyclerView recyclerViewBottom;
	public final RecyclerView recyclerViewTop;

	/**
	 * Views are passed in a different order from the field declarations. The two RecyclerView
	 * arguments come first and share a type, so swapping them compiles yet binds the wrong list.
	 */
	public CategoryBaseBinding(Object bindingComponent, View root, RecyclerView recyclerViewTop,
							   RecyclerView recyclerViewBottom, ImageView image,
							   ScrollView categoryScroll, ProgressBar categoryProgress,
							   TextView categoryTitle) {
		// The 1 passed up matches the single observable slot that the subclass's onFieldChange handles.
		super(bindingComponent, root, 1);
		this.recyclerViewTop = recyclerViewTop;
		this.recyclerViewBottom = recyclerViewBottom;
		this.image = image;
		this.categoryScroll = categoryScroll;
		this.categoryProgress = categoryProgress;
		this.categoryTitle = categoryTitle;
	}

	public abstract void setCategoryViewModel(CategoryViewModel categoryViewModel);

	public abstract void setCategory(Category category);
}
