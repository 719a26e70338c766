package app.dao

import com.dorrofen.android.mypharmacy.data.local.Article

/**
 * The transaction of PharmacyDaoImpl.insertArticles: the stored articles are replaced by the
 * fetched ones (each fetch gives new random ids, so the old rows are removed first).
 */
class InsertArticlesTransaction(
    private val dao: PharmacyDaoImpl,
    private val articles: List<Article>
) : suspend () -> Unit {
    override suspend fun invoke() {
        ClearAllCallable(dao).call()
        dao.articleInsertAdapter.insert(articles)
    }
}
