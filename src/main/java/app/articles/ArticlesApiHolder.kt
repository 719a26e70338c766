/*
 * Builds the shared ArticlesApi from ApiClient.retrofit on first access, then reuses it.
 */
package app.articles

object ArticlesApiHolder {
    val articlesApiService: ArticlesApi by lazy {
        ApiClient.retrofit.create(ArticlesApi::class.java)
    }
}
