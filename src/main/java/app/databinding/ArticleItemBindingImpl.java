/*
 * Binds an article to a list item layout. setArticle and setClickHandler store their value, set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits to
 * decide which views to update. Bit 1 marks the article, bit 2 the click handler and bit 4 a full
 * rebind. A click on the root layout comes back through onClick, which passes the current article
 * to the current handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrofen.android.mypharmacy.data.local.Article;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.bindingadapters.ViewBindingsKt;
import app.generated.callback.ClickListener;

public final class ArticleItemBindingImpl extends ArticleItemBinding implements ClickListener.ClickCallback {
    /**
     * Maps the header image's view id to slot 4 of the array that mapBindings fills, so that view
     * is found by id even though this class keeps no field for it.
     */
    public static final SparseIntArray idViews;

    public final ClickListener clickListener;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final ImageView articleImage;

    static {
        idViews = new SparseIntArray();
        ArticleItemBindingImpl.idViews.put(R.id.article_header_image, 4);
    }

    public ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idViews));
    }

    private ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.articleImage = (ImageView) bindings[1];
        this.articleImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The source id 1 is handed back to onClick, which ignores it because this layout has only
        // one clickable view.
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Starting with 4 makes the first executeBindings run both branches. 4 & 5 is
            // non-zero, so the texts and image are filled from the article (all null when none is
            // set), and 4 & 4 attaches the click listener.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Both fields are read at click time, so a handler set after binding takes effect without
        // a rebind. With no handler the click does nothing, and a null article is passed on as it
        // is.
        Article article = this.article;
        pharmacy.ui.ClickListener clickHandler = this.clickHandler;
        if (clickHandler != null) {
            clickHandler.onClick(article);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and clearing the flags in one locked step means a setter that runs during
        // binding sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final Article article = this.article;
        String title = null;
        String url = null;
        String subtitle = null;
        long articleDirty = 0;
        // Bit 1 (article set) or bit 4 (full rebind) refreshes the texts and image. Bit 2 alone
        // changes no view, because onClick reads the handler directly.
        if ((dirty & 5) != 0) {
            articleDirty = dirty & 5;
            if (articleDirty != 0 && article != null) {
                url = article.imgUrl;
                title = article.title;
                subtitle = article.details;
            }
        }
        if (articleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            ViewBindingsKt.loadImage(this.articleImage, url, false);
        }
        if ((dirty & 4) != 0) {
            this.mboundView0.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setArticle(Article article) {
        this.article = article;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 1 matches the variable id that setVariable accepts for the article.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setClickHandler(pharmacy.ui.ClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int arg1, Object arg3, int arg2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setArticle((Article) variable);
        } else if (variableId == 4) {
            setClickHandler((pharmacy.ui.ClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
