/*
 * Holds the views of an article row and the two variables bound into them, the article and its
 * click handler. A subclass supplies the setters and the binding pass that copies the article into
 * the text and image views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import pharmacy.ui.ClickListener;

import com.dorrofen.android.mypharmacy.data.local.Article;

public abstract class ArticleBinding extends ViewDataBinding {

    public static final int cardView = 0;

    public ClickListener clickHandler;

    public Article article;

    public final ConstraintLayout container;

    public final ImageView image;

    public final TextView titleText;

    public final TextView offerTitleText;

    /**
     * Arguments arrive in the order offer title, container, title, image, which differs from the field
     * order. Callers must keep this order.
     */
    public ArticleBinding(Object c2, View view, TextView offerTitle, ConstraintLayout container, TextView title, ImageView image) {

        // Zero observed local fields: a change inside the article does not refresh the views; only
        // setArticle marks new work.
        super(c2, view, 0);

        this.offerTitleText = offerTitle;

        this.container = container;

        this.titleText = title;

        this.image = image;
    }

    public abstract void setArticle(Article article);

    public abstract void setClickHandler(ClickListener handler);
}
