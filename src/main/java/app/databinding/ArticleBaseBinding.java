package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cart.details.DetailViewModel;
import com.dorrofen.android.mypharmacy.data.local.Article;

/**
 * Base for article detail bindings. Subclasses must implement both setters.
 */
public abstract class ArticleBaseBinding extends ViewDataBinding {
	public Article article;
	public DetailViewModel articleViewModel;
	public final Button addToCartButton;
	public final ImageView articleImage;
	public final TextView articleNameText;
	public final TextView defaultRating;
	public final TextView detailText;
	public final Button minus;
	public final TextView nameText;
	public final TextView num;
	public final Button plus;
	public final Button removeCartButton;
	public final TextView seller;
	public final TextView textCategory;

	public ArticleBaseBinding(Object bindingComponent, View root, Button addToCartButton,
							  ImageView articleImage, TextView articleNameText, TextView detailText,
							  TextView defaultRating, TextView textCategory, Button minus, TextView num,
							  Button plus, Button removeCartButton, TextView seller, TextView nameText) {
		// The 2 passed up matches the two observable slots, 0 and 1, that the subclass's onFieldChange
		// handles.
		super(bindingComponent, root, 2);
		this.addToCartButton = addToCartButton;
		this.articleImage = articleImage;
		this.articleNameText = articleNameText;
		this.detailText = detailText;
		this.defaultRating = defaultRating;
		this.textCategory = textCategory;
		this.minus = minus;
		this.num = num;
		this.plus = plus;
		this.removeCartButton = removeCartButton;
		this.seller = seller;
		this.nameText = nameText;
	}

	public abstract void setArticleViewModel(DetailViewModel detailViewModel);

	public abstract void setArticle(Article article);
}
