package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.t_2;

import com.dorrofen.android.mypharmacy.data.local.Article;

public abstract class ArticleItemBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    public final TextView titleView;
    public Article article;
    public t_2 clickHandler;

    /**
     * textView is the title and textView2 the subtitle. The Impl passes view slots 3 and 2.
     */
    public ArticleItemBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(0, view, obj);
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setArticle(Article article);

    public abstract void setClickHandler(t_2 clickHandler);

    public final TextView subtitleView;

}
