/*
 * Directions that pair the detail action id with a bundle holding the article as a Parcelable
 * under "article", the key the detail screen's arguments read.
 */
package app.articles

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R

/** Articles list → the detail of one article (DetailFragmentArgs). */
data class ActionArticlesToDetail(val article: Article) : NavDirections {
    override val actionId: Int
        get() = R.id.actionArticlesToDetail

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("article", article) }
}
