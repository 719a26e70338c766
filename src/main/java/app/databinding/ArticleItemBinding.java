/*
 * Declares the views and variables of an article list item: a title and a subtitle text view, the
 * article shown and a click handler. The abstract setters are implemented in
 * ArticleItemBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import pharmacy.ui.ClickListener;

import com.dorrofen.android.mypharmacy.data.local.Article;

public abstract class ArticleItemBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    public final TextView titleView;
    public Article article;
    public ClickListener clickHandler;

    public ArticleItemBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setArticle(Article article);

    public abstract void setClickHandler(ClickListener clickHandler);

    public final TextView subtitleView;

}
