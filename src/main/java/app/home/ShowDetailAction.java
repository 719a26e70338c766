/*
 * Navigation directions for the show-detail action carrying one Article. The constructor stores it
 * in an argument map, getArguments packs it into a Bundle under key article, and equals, hashCode
 * and toString use that argument plus the fixed action id. It follows the same pattern as
 * ShowArticlesAction, except that a null article is rejected when the object is built.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import com.dorrofen.android.mypharmacy.data.local.Article;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import androidx.navigation.NavDirections;

import strings.StringUtil;

import java.io.Serializable;
import java.util.HashMap;

public final class ShowDetailAction implements NavDirections {

    public final HashMap arguments;


    /**
     * A null article throws IllegalArgumentException, so the map is created and filled only for a
     * non-null article.
     */
    public ShowDetailAction(Article article) {
        if (article != null) {
            this.arguments = new HashMap();
            this.arguments.put("article", article);
            return;
        }
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
    }


    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("article")) {
            Article article = (Article) this.arguments.get("article");
            // With null rejected by the constructor, the null test only matters if the public map
            // was altered; the Article is put as Parcelable if it implements it, else as
            // Serializable, else UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(Article.class) || article == null) {
                bundle.putParcelable("article", Parcelable.class.cast(article));
            } else {
                if (Serializable.class.isAssignableFrom(Article.class)) {
                    bundle.putSerializable("article", Serializable.class.cast(article));
                } else {
                    throw new UnsupportedOperationException(Article.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
        }
        return bundle;
    }


    /**
     * Unchecked cast from the raw map; it returns null only if the key was removed from the public
     * map.
     */
    public final Article getArticle() {
        return (Article) this.arguments.get("article");
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null && getClass() == other.getClass()) {
            ShowDetailAction showDetailAction = (ShowDetailAction) other;
            // Both instances get the key in their constructors, so this only differs after outside
            // changes to the map.
            if (this.arguments.containsKey("article") != showDetailAction.arguments.containsKey("article"))
                return false;
            // Null-aware comparison: equal only when both are null or the articles are equal.
            if (getArticle() != null) {
                if (!getArticle().equals(showDetailAction.getArticle()))
                    return false;
            } else if (showDetailAction.getArticle() != null) {
                return false;
            }
            return true;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        int i;
        if (getArticle() != null) {
            i = getArticle().hashCode();
        } else {
            i = 0;
        }
        // Example: an article hash of 7 gives (31 + 7) * 31 + actionId, that is 1178 + actionId; a
        // null article gives 961 + actionId.
        return (31 + i) * 31 + R.id.actionShowDetail;
    }


    @Override
    public final String toString() {
        return StringUtil.buildPrefix("ActionShowDetail(actionId=", R.id.actionShowDetail, "){article=").append(getArticle()).append("}").toString();
    }


    @Override
    public final int getActionId() {
        return R.id.actionShowDetail;
    }
}
