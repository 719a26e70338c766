/*
 * Abstract data-binding base for an article detail screen. It keeps the two bound variables, the
 * article and its DetailViewModel, as public mutable fields, plus final references to the screen's
 * buttons, image and text views. A concrete binding maps the layout, hands the views to this
 * constructor and implements the two setters, which store a variable, mark it dirty and ask for a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cart.details.DetailViewModel;
import com.dorrofen.android.mypharmacy.data.local.Article;

public abstract class ArticleBaseBinding extends ViewDataBinding {
	public Article article;
	public DetailViewModel articleViewModel;
	public final Button addToCartButton;
	public final ImageView articleImage;
	public final TextView itemIdText;
	public final TextView offerPriceText;
	public final TextView detailText;
	public final Button removeFromCartButton;
	public final TextView nameText;
	public final TextView sellerText;
	public final Button plus;
	public final Button minus;
	public final TextView offerTitleText;
	public final TextView priceText;

	/**
	 * Parameters arrive in a different order from the field declarations, and most share the types
	 * Button or TextView, so a subclass must pass each view in exactly this position; a swap would
	 * still compile but bind the wrong view.
	 */
	public ArticleBaseBinding(Object bindingComponent, View root, Button addToCartButton,
							  ImageView articleImage, TextView itemIdText, TextView detailText,
							  TextView offerPriceText, TextView priceText, Button removeFromCartButton, TextView sellerText,
							  Button plus, Button minus, TextView offerTitleText, TextView nameText) {
		// The 2 passed up matches the two observable slots, 0 and 1, that the subclass's onFieldChange
		// handles.
		super(bindingComponent, root, 2);
		this.addToCartButton = addToCartButton;
		this.articleImage = articleImage;
		this.itemIdText = itemIdText;
		this.detailText = detailText;
		this.offerPriceText = offerPriceText;
		this.priceText = priceText;
		this.removeFromCartButton = removeFromCartButton;
		this.sellerText = sellerText;
		this.plus = plus;
		this.minus = minus;
		this.offerTitleText = offerTitleText;
		this.nameText = nameText;
	}

	public abstract void setArticleViewModel(DetailViewModel detailViewModel);

	public abstract void setArticle(Article article);
}
