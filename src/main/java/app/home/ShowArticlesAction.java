/*
 * Navigation directions for the show-articles action. The constructor stores an Articles value in
 * an argument map, getArguments turns it into a Bundle under key articles, and equals, hashCode
 * and toString are built from that one argument plus the fixed action id. The home listeners wrap
 * instances in NavigationCommand.NavigateAction and post them to the view model.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import com.dorrofen.android.mypharmacy.data.local.Articles;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import androidx.navigation.NavDirections;

import strings.StringUtil;

import java.io.Serializable;
import java.util.HashMap;

public final class ShowArticlesAction implements NavDirections {

    /**
     * The constructor always puts key articles, even when the value is null, since no null check
     * is made.
     */
    public final HashMap arguments;


    public ShowArticlesAction(Articles articles) {
        this.arguments = new HashMap();
        this.arguments.put("articles", articles);
    }


    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("articles")) {
            Articles articles = (Articles) this.arguments.get("articles");
            // A null value takes the Parcelable path and is stored as a null parcelable; a
            // non-null value is put as Parcelable if Articles implements it, else as Serializable,
            // else UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(Articles.class) || articles == null) {
                bundle.putParcelable("articles", Parcelable.class.cast(articles));
            } else {
                if (Serializable.class.isAssignableFrom(Articles.class)) {
                    bundle.putSerializable("articles", Serializable.class.cast(articles));
                } else {
                    throw new UnsupportedOperationException(Articles.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
        }
        return bundle;
    }


    public final Articles getArticles() {
        return (Articles) this.arguments.get("articles");
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null && getClass() == other.getClass()) {
            ShowArticlesAction showArticlesAction = (ShowArticlesAction) other;
            // Both instances carry the key from their constructors, so this check only differs if
            // the public map was changed.
            if (this.arguments.containsKey("articles") != showArticlesAction.arguments.containsKey("articles"))
                return false;
            // Null-aware comparison: two null articles count as equal, and null against non-null
            // does not.
            if (getArticles() != null) {
                if (!getArticles().equals(showArticlesAction.getArticles()))
                    return false;
            } else if (showArticlesAction.getArticles() != null) {
                return false;
            }
            return true;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        int i;
        if (getArticles() != null) {
            i = getArticles().hashCode();
        } else {
            i = 0;
        }
        // Example: articles with hash 5 give (31 + 5) * 31 + actionId, that is 1116 + actionId;
        // null articles give 961 + actionId.
        return (31 + i) * 31 + R.id.actionShowArticles;
    }


    @Override
    public final String toString() {
        return StringUtil.buildPrefix("ActionShowArticles(actionId=", R.id.actionShowArticles, "){articles=").append(getArticles()).append("}").toString();
    }


    @Override
    public final int getActionId() {
        return R.id.actionShowArticles;
    }
}
