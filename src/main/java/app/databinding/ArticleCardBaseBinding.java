/*
 * Base for the article card, holding six views plus the article and click-handler variables; the
 * concrete card binding fills the views from an Article when its pass runs and forwards card
 * clicks to the handler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import pharmacy.ui.ClickListener;

import com.dorrofen.android.mypharmacy.data.local.Article;

public abstract class ArticleCardBaseBinding extends ViewDataBinding {

    public static final int cardView = 0;

    public ClickListener clickHandler;

    public Article article;

    public final LinearLayout container;

    public final TextView detail;

    public final ImageView image;

    public final TextView price;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Parameter order is container, title, image, subtitle, price, detail, and the concrete card
     * passes slots 3, 4, 1, 2, 6 and 5 in that order.
     */
    public ArticleCardBaseBinding(Object c2, View view, LinearLayout container, TextView title, ImageView image, TextView subtitle, TextView price, TextView detail) {

        super(c2, view, 0);

        this.container = container;

        this.title = title;

        this.image = image;

        this.subtitle = subtitle;

        this.price = price;

        this.detail = detail;
    }

    public abstract void setArticle(Article article);

    public abstract void setClickHandler(ClickListener handler);
}
