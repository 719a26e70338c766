/*
 * Binds one Article into a list row in the same way as the card binding: setters mark a bit and
 * request a rebind, and executeBindings copies title, offer title and image URL into the views and
 * passes the article to setVisibilityByImage for the row layout. Bits are 0x1 article, 0x2 click
 * handler and 0x4 full pass; clicks on the container reach onClick, which hands the current
 * article to the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.dorrofen.android.mypharmacy.data.local.Article;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import app.generated.callback.ClickListener;
import app.home.bindingadapters.ViewBindingsKt;

@SuppressWarnings("unchecked")
public final class ArticleListItemBinding extends ArticleBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout layout;

    public final ClickListener clickListener;

    public long pendingFlags;

    public ArticleListItemBinding(DataBindingComponent bindings, View view) {
        // Seven slots: 0 is the root card, whose tag is reset but which is kept in no field, 1 to
        // 5 are the bound views, and 6 is the layout found by its id.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 7, null, sViewsWithIds));
    }

    private ArticleListItemBinding(DataBindingComponent bindings, View view, Object[] f) {
        // Slots go to the parent in its offer-title, container, title, image order: slot 4 is the
        // offer title, 1 the container, 5 the title and 2 the image.
        super(bindings, view, (TextView) f[4], (ConstraintLayout) f[1], (TextView) f[5], (ImageView) f[2]);

        LinearLayout linearLayout = (LinearLayout) f[6];

        pendingFlags = -1;

        this.offerTitleText.setTag(null);
        this.container.setTag(null);
        ((MaterialCardView) f[0]).setTag(null);
        this.layout = (LinearLayout) f[3];
        this.layout.setTag(null);
        this.titleText.setTag(null);
        this.image.setTag(null);
        view.setTag(R.id.dataBinding, this);

        clickListener = new ClickListener(this, 1);

        synchronized (this) {
            pendingFlags = 0x4L;
        }

        requestRebind();
    }


    @Override
    public final void executeBindings() {

        long a;

        String q = null, h = null, b = null;

        Article product;

        synchronized (this) {
            a = pendingFlags;
            pendingFlags = 0;
        }

        product = article;

        // A null article leaves all three strings null, yet the views are still updated, and
        // setVisibilityByImage receives the null article.
        if ((a & 0x5) != 0) {

            if (product != null) {

                b = product.title;

                h = product.imgUrl;

                q = product.offerTitle;
            }
        }

        if ((a & 0x5) != 0) {

            // offerTitleText receives offerTitle and titleText the article's title.
            TextViewBindingAdapter.setText(offerTitleText, q);

            ViewBindingsKt.setVisibilityByImage(layout, product);

            TextViewBindingAdapter.setText(titleText, b);

            // The card binding passes true here; this row passes false, and loadImage receives the
            // flag unchanged.
            ViewBindingsKt.loadImage(image, h, false);
        }

        if ((a & 0x4) != 0) {

            // The listener sits on the container, slot 1, not on the root card.
            container.setOnClickListener(clickListener);
        }
    }


    @Override
    public final void onClick(int v) {

        Article product = article;

        pharmacy.ui.ClickListener handler = clickHandler;

        if (handler != null) handler.onClick(product);
    }


    @Override
    public final boolean onFieldChange(int id, Object obj, int i) {

        return false;
    }


    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            return pendingFlags != 0;
        }
    }


    @Override
    public final void setArticle(Article product) {
        article = product;

        synchronized (this) {
            pendingFlags |= 0x1L;
        }

        notifyPropertyChanged(1);

        requestRebind();
    }


    @Override
    public final void setClickHandler(pharmacy.ui.ClickListener product) {
        clickHandler = product;

        synchronized (this) {
            // Matches no mask in executeBindings; the handler is read only when a click arrives.
            pendingFlags |= 0x2L;
        }

        notifyPropertyChanged(4);
        requestRebind();
    }

    static {
        SparseIntArray intArray = new SparseIntArray();
        sViewsWithIds = intArray;
        intArray.put(R.id.linearLayout, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x4L;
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
