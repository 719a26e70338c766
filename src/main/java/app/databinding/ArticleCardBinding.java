/*
 * Binds one Article into a card. Setters store the article or click handler, set a bit in
 * pendingFlags (0x1 article, 0x2 handler, 0x4 full pass) and request a rebind; executeBindings
 * then takes and clears the bits under the lock and updates only the views those bits cover. Card
 * clicks go through one listener to onClick, which passes the current article to the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.dorrofen.android.mypharmacy.data.local.Article;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import app.generated.callback.ClickListener;
import app.home.bindingadapters.ViewBindingsKt;

@SuppressWarnings("unchecked")
public final class ArticleCardBinding extends ArticleCardBaseBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;

    public final MaterialCardView card;

    public final ClickListener clickListener;

    public long pendingFlags;

    public ArticleCardBinding(DataBindingComponent bindings, View view) {
        // Nine slots, indexes 0 to 8: slot 0 is the card, 1 to 6 are the bound views, and 7 and 8
        // are the views located by id through sViewsWithIds.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 9, null, sViewsWithIds));
    }

    private ArticleCardBinding(DataBindingComponent bindings, View view, Object[] f) {
        // Slot 4 becomes the title view and slot 2 the subtitle view. In executeBindings the title view
        // receives offerTitle and the subtitle view receives the article's title.
        super(bindings, view, (LinearLayout) f[3], (TextView) f[4],
                (ImageView) f[1], (TextView) f[2], (TextView) f[6], (TextView) f[5]);

        TextView emptyCenterText = (TextView) f[7];
        LinearLayout priceLayout = (LinearLayout) f[8];

        pendingFlags = -1;

        this.container.setTag(null);
        this.title.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.card = (MaterialCardView) f[0];
        this.card.setTag(null);
        this.price.setTag(null);
        this.detail.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // The 1 returns as the argument of onClick, which ignores it because the card is the only
        // clickable view.
        clickListener = new ClickListener(this, 1);

        synchronized (this) {
            // Only 0x4, which falls inside both masks in executeBindings, so the first pass fills
            // every view and attaches the click listener.
            pendingFlags = 0x4L;
        }

        requestRebind();
    }


    @Override
    public final void executeBindings() {

        long a;

        String h = null, b = null, g = null;

        double e = 0;
        double l = 0;

        // Reading and clearing under the same lock as the setters means a setter running meanwhile
        // either lands in this pass or leaves its bit for the next one.
        synchronized (this) {
            a = pendingFlags;
            pendingFlags = 0;
        }

        Article product = article;

        if ((a & 0x5) != 0) {

            // With no article the pass still runs, leaving every string null and both prices 0.0,
            // and setVisibilityByImage receives null.
            if (product != null) {

                b = product.title;

                g = product.imgUrl;

                e = product.offerPrice;

                h = product.offerTitle;

                l = product.price;
            }
        }

        if ((a & 0x5) != 0) {

            ViewBindingsKt.setVisibilityByImage(container, product);

            TextViewBindingAdapter.setText(title, h);

            ViewBindingsKt.loadImage(image, g, true);

            TextViewBindingAdapter.setText(subtitle, b);

            // The price view receives offerPrice and the detail view the regular price; for price
            // 50.0 and offerPrice 40.0, price gets 40.0 with false and detail gets 50.0 with true.
            ViewBindingsKt.setPriceText(price, false, e);

            ViewBindingsKt.setPriceText(detail, true, l);
        }


        if ((a & 0x4) != 0) {

            card.setOnClickListener(clickListener);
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
            // 0x2 meets neither mask in executeBindings, so no view changes; onClick reads the new
            // handler when a click arrives, and a null handler drops the click.
            pendingFlags |= 0x2L;
        }

        notifyPropertyChanged(4);
        requestRebind();
    }

    static {
        SparseIntArray intArray = new SparseIntArray();
        sViewsWithIds = intArray;
        intArray.put(R.id.empty_center_text, 7);
        intArray.put(R.id.price_layout, 8);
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
