/*
 * Connects the home screen views to a HomeViewModel through a long dirty-flag mask. Each LiveData
 * the model exposes is observed in its own slot, and a change in slot n sets bit 1 << n.
 * setViewModel sets bit 6 and invalidateAll sets bit 7; either one then calls requestRebind, which
 * leads to executeBindings. That pass snapshots and clears the mask under a lock and rereads only
 * the values whose bits are set. It then re-registers their observers and updates visibility, text
 * and click listeners on the views those bits feed. Clicks on four views come back through onClick
 * with a small integer id and are forwarded to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dorrofen.android.mypharmacy.data.local.Article;
import com.dorrofen.android.mypharmacy.data.local.Category;
import com.dorrofen.android.mypharmacy.home.recyclerview.AutoScrollRecyclerView;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.generated.callback.ClickListener;
import app.home.HomeViewModel;
import app.home.bindingadapters.IntentsKt;
import app.home.bindingadapters.ViewBindingsKt;

public final class HomeContentBindingImpl extends HomeContentBinding implements ClickListener.ClickCallback {

    /**
     * Maps layout ids of views without a binding tag to slots 17 to 37 of the array mapBindings
     * returns; slots 0 to 16 hold the tagged views, which the constructor reads by index.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Slot 7 of the mapped array, held only here because the base constructor has no parameter for
     * it; its visibility follows the negated emptyPreview value.
     */
    public final Group emptyStateGroup;

    /**
     * Listener id 2; onClick answers it by setting the model's versionUpdate to false.
     */
    public final ClickListener dismissUpdateListener;

    /**
     * Listener id 3; onClick forwards it as paginate(true).
     */
    public final ClickListener nextPageListener;

    /**
     * Listener id 1; onClick opens a fixed URL through the model's context.
     */
    public final ClickListener updateListener;

    /**
     * Listener id 4; onClick forwards it as paginate(false).
     */
    public final ClickListener previousPageListener;

    static {
        // Filled once when the class loads, so the map is complete before any constructor passes
        // it to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 17);
        sViewsWithIds.put(R.id.search_result_list, 18);
        sViewsWithIds.put(R.id.empty_search_view, 19);
        sViewsWithIds.put(R.id.main_layout, 20);
        sViewsWithIds.put(R.id.call_buttons_container, 21);
        sViewsWithIds.put(R.id.call_button, 22);
        sViewsWithIds.put(R.id.whatsapp_button, 23);
        sViewsWithIds.put(R.id.landline_button, 24);
        sViewsWithIds.put(R.id.facebook_button, 25);
        sViewsWithIds.put(R.id.latest_offers_id, 26);
        sViewsWithIds.put(R.id.offers_recycler_view, 27);
        sViewsWithIds.put(R.id.phone_list, 28);
        sViewsWithIds.put(R.id.ask_btn, 29);
        sViewsWithIds.put(R.id.camera_btn, 30);
        sViewsWithIds.put(R.id.first_aid_btn, 31);
        sViewsWithIds.put(R.id.doctor_list, 32);
        sViewsWithIds.put(R.id.latest_news_id, 33);
        sViewsWithIds.put(R.id.news_recycler_view, 34);
        sViewsWithIds.put(R.id.location_label, 35);
        sViewsWithIds.put(R.id.textView3, 36);
        sViewsWithIds.put(R.id.owner_logo, 37);
    }

    /**
     * Inflation entry point: mapBindings walks the root and fills a 38-entry array, so the highest
     * slot is 37, which is owner_logo.
     */
    public HomeContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }
    /**
     * Each cast must match the real class of the view in that slot or a ClassCastException is
     * thrown here. The order must follow the base constructor's parameter list exactly.
     */
    private HomeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (Button) bindings[14],
            (Button) bindings[10],
            (Button) bindings[4],
            (Button) bindings[29],
            (Button) bindings[22],
            (Button) bindings[30],
            (RecyclerView) bindings[8],
            (Button) bindings[32],
            (LinearLayout) bindings[19],
            (Button) bindings[25],
            (Button) bindings[31],
            (Button) bindings[3],
            (ImageView) bindings[6],
            (Button) bindings[24],
            (RecyclerView) bindings[11],
            (TextView) bindings[9],
            (TextView) bindings[15],
            (ConstraintLayout) bindings[20],
            (ScrollView) bindings[0],
            (FrameLayout) bindings[16],
            (AutoScrollRecyclerView) bindings[34],
            (ProgressBar) bindings[5],
            (AutoScrollRecyclerView) bindings[27],
            (ImageView) bindings[37],
            (RecyclerView) bindings[18],
            (SearchView) bindings[17],
            (ImageView) bindings[12],
            (ImageView) bindings[13],
            (Button) bindings[2],
            (MaterialCardView) bindings[1],
            (Button) bindings[23] );
        // The tagged views' binding tags were consumed by mapBindings; clearing them here leaves
        // each view's tag free.
        this.previewButton.setTag(null);
        this.pagedArticlesButton.setTag(null);
        this.articlesButton.setTag(null);
        this.categoriesList.setTag(null);
        this.dismissUpdateButton.setTag(null);
        this.emptyArticlesImage.setTag(null);
        this.articlesList.setTag(null);
        this.articlesLabel.setTag(null);
        this.titleText.setTag(null);
        this.scrollContainer.setTag(null);
        this.nonHuaweiContainer.setTag(null);
        this.emptyStateGroup = (Group) bindings[7];
        this.emptyStateGroup.setTag(null);
        this.loadingIndicator.setTag(null);
        this.nextPageImage.setTag(null);
        this.previousPageImage.setTag(null);
        this.updateButton.setTag(null);
        this.cardView.setTag(null);
        // These three come from the id map and are assigned only after the base constructor has
        // returned, which is why the base fields cannot be final.
        this.latestOffersButton = (Button) bindings[26];
        this.phoneListButton = (Button) bindings[28];
        this.locationLabel = (TextView) bindings[35];
        // Views outside the slots, which only the home screen reaches
        this.doctorRecyclerView = root.findViewById(R.id.doctor_recycler_view);
        this.rateButton = root.findViewById(R.id.rate_button);
        this.firstAidAlt = root.findViewById(R.id.first_aid_alt);
        // Stores this binding on the root under the dataBinding tag, where the data binding
        // library looks to find an existing binding for a view.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the id onClick switches on: 1 update, 2 dismiss update, 3 next
        // page, 4 previous page.
        nextPageListener = new ClickListener( this, 3);
        updateListener = new ClickListener( this, 1);
        previousPageListener = new ClickListener( this, 4);
        dismissUpdateListener = new ClickListener( this, 2);
        // initiate view
        synchronized(this) {
            // 128 is bit 7 alone, the all-bindings flag, and it replaces the -1 the field starts
            // with. Every mask tested in executeBindings includes 0x80, so the first pass sets
            // every view and attaches the click listeners even before a model is set.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // With no model set every case does nothing, and an id outside 1 to 4 matches no case and
        // is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomeViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.paginate(true);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomeViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Needs the model's context, so until a model is set the update button does
                    // nothing.
                    IntentsKt.openUrl(viewModel.context,
                            "https://play.google.com/store/apps/details?id=com.example.storeapp", null, null);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomeViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.paginate(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomeViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The new value reaches this binding's slot-2 observer, which sets bit 0x4,
                    // and the next pass hides cardView. LiveData.setValue must run on the main
                    // thread, where click callbacks arrive.
                    viewModel.versionUpdate.setValue(Boolean.FALSE);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The mask is read and cleared in one locked step. A change that arrives while views are
        // being updated sets a fresh bit and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        boolean viewModelEmptyArticles;
        boolean viewModelLoading;
        java.lang.String viewModelTitle;
        List<Category> viewModelCategoriesGetValue;
        boolean viewModelVersionUpdate;
        boolean viewModelEmptyPreview;
        boolean notViewModelEmptyPreviewGetValue;
        List<Article> viewModelPagedArticlesGetValue;

        // 0xff covers every flag. With none set, all locals take their defaults, and no view is
        // touched because every later block tests a mask that is then zero.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc9 joins emptyArticles (bit 0), loading (bit 3), the model (bit 6) and all (bit
            // 7), because emptyArticlesImage needs both values together. For example, a change to
            // loading alone, mask 0x8, still rereads emptyArticles here.
            if ((dirtyFlags & 0xc9L) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelEmptyArticlesJavaLangObject;
                androidx.lifecycle.MutableLiveData<Boolean> viewModelLoadingJavaLangObject;
                if (viewModel != null) {
                    // read viewModel.emptyArticles
                    viewModelEmptyArticlesJavaLangObject = viewModel.emptyArticles;
                    // read viewModel.loading
                    viewModelLoadingJavaLangObject = viewModel.loading;
                } else {
                    viewModelEmptyArticlesJavaLangObject = null;
                    viewModelLoadingJavaLangObject = null;
                }
                // Slot ids 0 and 3 match the localFieldId checks in onFieldChange, which turn a change into
                // bit 1 << id. When there is no viewModel, null is registered.
                updateLiveDataRegistration(0, viewModelEmptyArticlesJavaLangObject);
                updateLiveDataRegistration(3, viewModelLoadingJavaLangObject);
                // read viewModel.emptyArticles.getValue()
                Boolean viewModelEmptyArticlesGetValue = viewModelEmptyArticlesJavaLangObject != null ? viewModelEmptyArticlesJavaLangObject.getValue() : null;
                // read viewModel.loading.getValue()
                Boolean viewModelLoadingGetValue = viewModelLoadingJavaLangObject != null ? viewModelLoadingJavaLangObject.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet reads
                // as false. While loading is still null, loadingIndicator gets false.
                viewModelEmptyArticles = ViewDataBinding.safeUnbox(viewModelEmptyArticlesGetValue);
                viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            } else {
                viewModelEmptyArticles = false;
                viewModelLoading = false;
            }
            // read viewModel.title
            viewModelTitle = (dirtyFlags & 0xc0L) != 0 && viewModel != null ? viewModel.title : null;
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.MutableLiveData<List<Category>> viewModelCategories;
                if (viewModel != null) {
                    // read viewModel.categories
                    viewModelCategories = viewModel.categories;
                } else {
                    viewModelCategories = null;
                }
                // Registering in slot 1 replaces the observer held there, so after a model switch
                // only the new model's categories are observed; null clears the slot.
                updateLiveDataRegistration(1, viewModelCategories);
                // read viewModel.categories.getValue()
                if (viewModelCategories != null) {
                    viewModelCategoriesGetValue = viewModelCategories.getValue();
                } else {
                    viewModelCategoriesGetValue = null;
                }
            } else {
                viewModelCategoriesGetValue = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelVersionUpdate1;
                if (viewModel != null) {
                    // read viewModel.versionUpdate
                    viewModelVersionUpdate1 = viewModel.versionUpdate;
                } else {
                    viewModelVersionUpdate1 = null;
                }
                updateLiveDataRegistration(2, viewModelVersionUpdate1);
                // read viewModel.versionUpdate.getValue()
                viewModelVersionUpdate = ViewDataBinding.safeUnbox(viewModelVersionUpdate1 != null ? viewModelVersionUpdate1.getValue() : null);
            } else {
                viewModelVersionUpdate = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelEmptyPreview1;
                if (viewModel != null) {
                    // read viewModel.emptyPreview
                    viewModelEmptyPreview1 = viewModel.emptyPreview;
                } else {
                    viewModelEmptyPreview1 = null;
                }
                updateLiveDataRegistration(4, viewModelEmptyPreview1);
                // read viewModel.emptyPreview.getValue()
                viewModelEmptyPreview = ViewDataBinding.safeUnbox(viewModelEmptyPreview1 != null ? viewModelEmptyPreview1.getValue() : null);
                // read !viewModel.emptyPreview.getValue()
                notViewModelEmptyPreviewGetValue = ViewDataBinding.safeUnbox(!viewModelEmptyPreview);
            } else {
                viewModelEmptyPreview = false;
                notViewModelEmptyPreviewGetValue = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.MutableLiveData<List<Article>> viewModelPagedArticles;
                if (viewModel != null) {
                    // read viewModel.pagedArticles
                    viewModelPagedArticles = viewModel.pagedArticles;
                } else {
                    viewModelPagedArticles = null;
                }
                updateLiveDataRegistration(5, viewModelPagedArticles);
                // read viewModel.pagedArticles.getValue()
                if (viewModelPagedArticles != null) {
                    viewModelPagedArticlesGetValue = viewModelPagedArticles.getValue();
                } else {
                    viewModelPagedArticlesGetValue = null;
                }
            } else {
                viewModelPagedArticlesGetValue = null;
            }
        } else {
            notViewModelEmptyPreviewGetValue = false;
            viewModelEmptyArticles = false;
            viewModelLoading = false;
            viewModelCategoriesGetValue = null;
            viewModelVersionUpdate = false;
            viewModelTitle = null;
            viewModelEmptyPreview = false;
            viewModelPagedArticlesGetValue = null;
        }

        // previewButton is GONE exactly when emptyPreview is true, while emptyStateGroup receives
        // the negated value through setVisible.
        if ((dirtyFlags & 0xd0L) != 0) {
            if (viewModelEmptyPreview) {
                this.previewButton.setVisibility(View.GONE);
            } else {
                this.previewButton.setVisibility(View.VISIBLE);
            }
            ViewBindingsKt.setVisible(this.emptyStateGroup, notViewModelEmptyPreviewGetValue);
        }
        // All five views receive the same paged article list, passed as it stands even when null,
        // as it is before a model is set.
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingsKt.setVisibleIfNotEmpty(this.pagedArticlesButton, viewModelPagedArticlesGetValue);
            ViewBindingsKt.setVisibleIfNotEmpty(this.articlesList, viewModelPagedArticlesGetValue);
            ViewBindingsKt.setVisibleIfNotEmpty(this.articlesLabel, viewModelPagedArticlesGetValue);
            ViewBindingsKt.setVisibleIfNotEmpty(this.nextPageImage, viewModelPagedArticlesGetValue);
            ViewBindingsKt.setVisibleIfNotEmpty(this.previousPageImage, viewModelPagedArticlesGetValue);
        }
        // 0xc1 is a subset of 0xc9, so viewModelEmptyArticles was read above. It lacks bit 3, so a
        // change to loading alone leaves articlesButton untouched.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModelEmptyArticles) {
                this.articlesButton.setVisibility(View.GONE);
            } else {
                this.articlesButton.setVisibility(View.VISIBLE);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingsKt.setVisibleIfNotEmpty(this.categoriesList, viewModelCategoriesGetValue);
        }
        // Only bit 7 reaches this block, so listeners are attached and nonHuaweiContainer is set
        // up on the first pass or after invalidateAll, never on a model change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.dismissUpdateButton.setOnClickListener(dismissUpdateListener);
            ViewBindingsKt.setVisibleIfNotHuawei(this.nonHuaweiContainer);
            this.nextPageImage.setOnClickListener(nextPageListener);
            this.previousPageImage.setOnClickListener(previousPageListener);
            this.updateButton.setOnClickListener(updateListener);
        }
        // For example, emptyArticles true with loading true hides the image; it appears once
        // loading turns false, and that change sets bit 3, which is in this mask.
        if ((dirtyFlags & 0xc9L) != 0) {
            // shown only when there are no articles and nothing is loading
            if (viewModelEmptyArticles && !viewModelLoading) {
                this.emptyArticlesImage.setVisibility(View.VISIBLE);
            } else {
                this.emptyArticlesImage.setVisibility(View.GONE);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // 0xc8 is a subset of 0xc9, so viewModelLoading here was always read in the block
            // above rather than left at its default.
            ViewBindingsKt.setVisible(this.loadingIndicator, viewModelLoading);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // 0xc4 matches the block that read versionUpdate, so the value used here is always
            // freshly read.
            ViewBindingsKt.setVisible(this.cardView, viewModelVersionUpdate);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the initial bit 7 until the first pass clears it.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the
        // base class schedule a rebind, and an unknown slot returns false without marking
        // anything.
        if (localFieldId == 0) {
            return onChangeViewModelEmptyArticles((LiveData<?>) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelCategories((LiveData<?>) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelVersionUpdate((LiveData<?>) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelLoading((LiveData<?>) object, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeViewModelEmptyPreview((LiveData<?>) object, fieldId);
        }
        if (localFieldId == 5) {
            return onChangeViewModelPagedArticles((LiveData<?>) object, fieldId);
        }
        return false;
    }
    // field id 0: the whole observed value changed
    private boolean onChangeViewModelEmptyArticles(LiveData<?> viewModelEmptyArticles, int fieldId) {
        // Any other fieldId sets no bit and returns false, so no rebind follows; each handler
        // below repeats this shape with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which the 0xc2 blocks read for categoriesList.
     */
    private boolean onChangeViewModelCategories(LiveData<?> viewModelCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, which drives cardView.
     */
    private boolean onChangeViewModelVersionUpdate(LiveData<?> viewModelVersionUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which feeds both loadingIndicator and emptyArticlesImage.
     */
    private boolean onChangeViewModelLoading(LiveData<?> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which drives previewButton and emptyStateGroup.
     */
    private boolean onChangeViewModelEmptyPreview(LiveData<?> viewModelEmptyPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, which drives the five paged-article views.
     */
    private boolean onChangeViewModelPagedArticles(LiveData<?> viewModelPagedArticles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        // Stored before bit 6 is set and the rebind is requested, so the pass this triggers reads
        // the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 6 is in every mask except the 0x80 one, so all model-derived views refresh while
            // the click listeners stay as they are.
            mDirtyFlags |= 0x40L;
        }
        // 6 is the same variable id that setVariable accepts for the model.
        notifyPropertyChanged(6);

        requestRebind();
    }


    /* flag mapping
    flag 0 (0x1L): viewModel.emptyArticles
    flag 1 (0x2L): viewModel.categories
    flag 2 (0x4L): viewModel.versionUpdate
    flag 3 (0x8L): viewModel.loading
    flag 4 (0x10L): viewModel.emptyPreview
    flag 5 (0x20L): viewModel.pagedArticles
    flag 6 (0x40L): viewModel
    flag 7 (0x80L): all bindings
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 7 alone is in every mask, so any pending bits it drops are
        // covered by the full pass anyway.
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 6, the model, is accepted, and other ids return false. A variable of the wrong
        // type makes the cast throw ClassCastException.
        if (variableId == 6) {
            setViewModel((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
