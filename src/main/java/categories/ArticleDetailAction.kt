package categories

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R

/** Category screen → the detail of one of its articles (DetailFragmentArgs). */
data class ArticleDetailAction(val article: Article) : NavDirections {
    override val actionId: Int
        get() = R.id.actionCategoryToDetail

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("article", article) }
}
