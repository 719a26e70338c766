/*
 * Binds an article to its detail screen and turns the four cart buttons into view model actions.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under a lock and refreshes only the views
 * whose masks they touch. The bits are 1 quantity text LiveData, 2 in-cart LiveData, 4 article, 8
 * view model and 16 one-time setup. Clicks read the article and view model when they happen, so
 * they use whatever the setters last stored.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.cart.details.AddToCartCoroutine;
import app.cart.details.DecreaseQuantityCoroutine;
import app.cart.details.DetailViewModel;
import app.cart.details.RemoveFromCartCoroutine;
import app.home.bindingadapters.ViewBindingsKt;
import app.generated.callback.ClickListener;
import coroutines.Coroutines;
import com.dorrofen.android.mypharmacy.data.local.Article;
import com.dorrofen.android.mypharmacy.data.local.Cart;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

public final class ArticleBaseBindingImpl extends ArticleBaseBinding implements ClickListener.ClickCallback {
	public long mDirtyFlags = -1L;
	public final LinearLayout cartControls;
	public final TextView quantityText;
	public final ClickListener addToCartListener;
	public final ClickListener increaseListener;
	public final ClickListener removeListener;
	public final ClickListener decreaseListener;

	public ArticleBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
	}

	private ArticleBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (Button) bindings[10],
				(ImageView) bindings[2], (TextView) bindings[12],
				(TextView) bindings[3], (TextView) bindings[4],
				(TextView) bindings[5], (Button) bindings[11],
				(TextView) bindings[13], (Button) bindings[7],
				(Button) bindings[9], (TextView) bindings[14],
				(TextView) bindings[1]);
		this.addToCartButton.setTag(null);
		this.articleImage.setTag(null);
		this.itemIdText.setTag(null);
		((ScrollView) bindings[0]).setTag(null);
		// Index 0 is the root ScrollView and needs no field; indexes 6 and 8 are the cart controls
		// row and the quantity text, which only this class binds.
		this.cartControls = (LinearLayout) bindings[6];
		this.cartControls.setTag(null);
		this.quantityText = (TextView) bindings[8];
		this.quantityText.setTag(null);
		this.detailText.setTag(null);
		this.offerPriceText.setTag(null);
		this.priceText.setTag(null);
		this.removeFromCartButton.setTag(null);
		this.sellerText.setTag(null);
		this.plus.setTag(null);
		this.minus.setTag(null);
		this.offerTitleText.setTag(null);
		this.nameText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// The ids given here are the case labels in onClick: 1 decrease, 2 increase, 3 add, 4
		// remove. Changing one without the other sends a button to the wrong action.
		this.addToCartListener = new ClickListener(this, 3);
		this.increaseListener = new ClickListener(this, 2);
		this.removeListener = new ClickListener(this, 4);
		this.decreaseListener = new ClickListener(this, 1);
		synchronized (this) {
			// Bit 16 lies in every mask executeBindings tests (30, 20, 25 and 31), so the first
			// pass fills all views, registers both LiveData and attaches the listeners.
			this.mDirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	public final void setArticleViewModel(DetailViewModel articleViewModel) {
		this.articleViewModel = articleViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 8;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}

	@Override
	public final void onClick(int id) {
		Article article;
		DetailViewModel viewModel;
		switch (id) {
			case 1:
				article = this.article;
				viewModel = this.articleViewModel;
				if (viewModel != null) {
					Cart cart = DetailViewModel.toCart(viewModel, article);
					// The quantity never drops below one
					int quantity = viewModel.quantity;
					// Example: quantity 3 becomes 2 and the text shows "2"; quantity 1 stays 1 and
					// the text is still rewritten. The coroutine that persists the change runs
					// only when the cart already holds this article.
					if (quantity != 1) {
						quantity--;
						viewModel.quantity = quantity;
					}
					viewModel.quantityText.setValue(String.valueOf(viewModel.quantity));
					if (viewModel.isInCart(cart)) {
						Coroutines.launch(Coroutines.scopeOf(viewModel), null, new DecreaseQuantityCoroutine(viewModel, article, cart, null), 3);
						return;
					}
					return;
				}
				return;
			case 2:
				article = this.article;
				viewModel = this.articleViewModel;
				if (viewModel != null) {
					viewModel.increaseQuantity(article);
					return;
				}
				return;
			case 3:
				article = this.article;
				viewModel = this.articleViewModel;
				if (viewModel != null) {
					// Unlike decrease and remove, adding launches without first checking isInCart.
					Coroutines.launch(Coroutines.scopeOf(viewModel), null, new AddToCartCoroutine(viewModel, article, null), 3);
					return;
				}
				return;
			case 4:
				article = this.article;
				viewModel = this.articleViewModel;
				if (viewModel != null) {
					Cart cart = DetailViewModel.toCart(viewModel, article);
					if (viewModel.isInCart(cart)) {
						Coroutines.launch(Coroutines.scopeOf(viewModel), null, new RemoveFromCartCoroutine(viewModel, cart, null), 3);
						return;
					}
					return;
				}
				return;
			default:
				return;
		}
	}

	@Override
	public final void executeBindings() {
		// Copying and zeroing the flags under the lock means a change that arrives during this
		// pass sets fresh bits and triggers another rebind instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		Article article = this.article;
		DetailViewModel viewModel = this.articleViewModel;
		// Mask 30 covers bits 2, 4, 8 and 16: the in-cart value, the article, the view model and
		// setup.
		long inCartDirty = 30 & dirtyFlags;
		String articleName;
		String articleImageUrl;
		String articleDescription;
		String articleOfferTitle;
		String itemIdValue;
		boolean notArticleType;
		double price;
		double offerPrice;
		// Article fields are read only when bit 4 or bit 16 is set. Example: dirty 1 (quantity
		// only) skips this block. Dirty 8 passes the first test but not the second, so the
		// defaults below are used, and they are never applied because the view block under mask 20
		// is skipped too.
		if (inCartDirty != 0 && (dirtyFlags & 20) != 0) {
			double articlePrice;
			double articleOfferPrice;
			Integer articleId;
			String articleType;
			if (article != null) {
				articleName = article.title;
				articleId = article.itemId;
				articleImageUrl = article.imgUrl;
				articleType = article.type;
				articleDescription = article.details;
				articlePrice = article.price;
				articleOfferTitle = article.offerTitle;
				articleOfferPrice = article.offerPrice;
			} else {
				articlePrice = 0.0;
				articleOfferPrice = 0.0;
				articleName = null;
				articleId = null;
				articleType = null;
				articleDescription = null;
				articleImageUrl = null;
				articleOfferTitle = null;
			}
			Resources resources = this.itemIdText.getResources();
			offerPrice = articleOfferPrice;
			itemIdValue = resources.getString(R.string.item_id_text, articleId);
			// True when the type is null or any value other than "article"; only "article" gives
			// false.
			notArticleType = !(articleType != null ? articleType.equals("article") : false);
			price = articlePrice;
		} else {
			price = 0.0;
			offerPrice = 0.0;
			itemIdValue = null;
			notArticleType = false;
			articleOfferTitle = null;
			articleDescription = null;
			articleImageUrl = null;
			articleName = null;
		}
		boolean inCart = false;
		boolean notInCart = false;
		String quantityTextValue = null;
		if ((31 & dirtyFlags) != 0) {
			if ((25 & dirtyFlags) != 0) {
				MutableLiveData<String> viewModelQuantityText = viewModel != null ? viewModel.quantityText : null;
				// Slot 0 is the slot onFieldChange maps to bit 1; registering it here moves
				// observation to the current view model's LiveData.
				updateLiveDataRegistration(0, viewModelQuantityText);
				quantityTextValue = viewModelQuantityText != null ? viewModelQuantityText.getValue() : null;
			}
			if (inCartDirty != 0) {
				MutableLiveData<Boolean> viewModelInCart = viewModel != null ? viewModel.inCart : null;
				updateLiveDataRegistration(1, viewModelInCart);
				// safeUnbox turns a null or unset value into false, so with no value yet the add
				// button gets true and the remove button gets false.
				inCart = safeUnbox(viewModelInCart != null ? viewModelInCart.getValue() : null);
				notInCart = safeUnbox(!inCart);
			}
		}
		if ((16 & dirtyFlags) != 0) {
			this.addToCartButton.setOnClickListener(this.addToCartListener);
			this.removeFromCartButton.setOnClickListener(this.removeListener);
			this.plus.setOnClickListener(this.increaseListener);
			this.minus.setOnClickListener(this.decreaseListener);
		}
		// The add button and the remove button take opposite in-cart states.
		if (inCartDirty != 0) {
			ViewBindingsKt.setArticleVisibility(this.addToCartButton, article, notInCart);
			ViewBindingsKt.setArticleVisibility(this.removeFromCartButton, article, inCart);
		}
		if ((dirtyFlags & 20) != 0) {
			ViewBindingsKt.loadImage(this.articleImage, articleImageUrl, false);
			ViewBindingsKt.setVisible(this.itemIdText, notArticleType);
			TextViewBindingAdapter.setText(this.itemIdText, itemIdValue);
			// The cart controls row is passed a constant true, unlike the buttons, which get the
			// in-cart flags.
			ViewBindingsKt.setArticleVisibility(this.cartControls, article, true);
			ViewBindingsKt.setVisibilityByImage(this.detailText, article);
			TextViewBindingAdapter.setText(this.detailText, articleDescription);
			ViewBindingsKt.setPriceText(this.offerPriceText, false, offerPrice);
			ViewBindingsKt.setPriceText(this.priceText, true, price);
			// Shows the seller line only when a seller is set
			TextView sellerView = this.sellerText;
			if (article != null && !"".equals(article.seller)) {
				sellerView.setVisibility(View.VISIBLE);
				sellerView.setText("\u0627\u0644\u0628\u0627\u0626\u0639: " + article.seller);
			} else {
				sellerView.setVisibility(View.GONE);
			}
			TextViewBindingAdapter.setText(this.offerTitleText, articleOfferTitle);
			TextViewBindingAdapter.setText(this.nameText, articleName);
		}
		// Mask 25 is bits 1, 8 and 16, so the quantity text updates on its LiveData, on a new view
		// model or on setup, but not on an article change.
		if ((dirtyFlags & 25) != 0) {
			TextViewBindingAdapter.setText(this.quantityText, quantityTextValue);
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
			default:
				return false;
		}
	}

	@Override
	public final void setArticle(Article article) {
		this.article = article;
		synchronized (this) {
			this.mDirtyFlags |= 4;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == 1) {
			setArticle((Article) variable);
		} else if (variableId == 6) {
			setArticleViewModel((DetailViewModel) variable);
		} else {
			return false;
		}
		return true;
	}
}
