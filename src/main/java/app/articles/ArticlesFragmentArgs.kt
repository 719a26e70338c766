package app.articles

import android.os.Bundle
import com.dorrofen.android.mypharmacy.data.local.Articles

/** The arguments of the articles screen: the list to show, under "articles". */
data class ArticlesFragmentArgs(val articles: Articles) {
    companion object {
        /** Throws IllegalArgumentException when the bundle holds no articles. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticlesFragmentArgs {
            bundle.classLoader = ArticlesFragmentArgs::class.java.classLoader
            val articles = bundle.getParcelable<Articles>("articles")
                ?: throw IllegalArgumentException("Argument \"articles\" is missing or null")
            return ArticlesFragmentArgs(articles)
        }
    }
}
