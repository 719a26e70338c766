package details

import android.os.Bundle
import com.dorrofen.android.mypharmacy.data.local.Article

/** The arguments of the detail screen: the article, under "article". */
data class DetailFragmentArgs(val article: Article) {
    companion object {
        /** Throws IllegalArgumentException when the bundle holds no article. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailFragmentArgs {
            bundle.classLoader = DetailFragmentArgs::class.java.classLoader
            val article = bundle.getParcelable<Article>("article")
                ?: throw IllegalArgumentException("Argument \"article\" is missing or null")
            return DetailFragmentArgs(article)
        }
    }
}
