/*
 * Fetches articles by name for the query through the DAO and returns the list in Result.Success.
 */
package app.pharmacy.repo

import app.dao.Result
import com.dorrofen.android.mypharmacy.data.local.Article

class DoSearchContinuation(
    private val repository: PharmacyRepository,
    private val query: String
)
{
    suspend operator fun invoke( ) :Result<List<Article>>{
        return try {
            val articles = repository.dao.getArticlesByName(query)
            Result.Success(articles)
        }catch (ex:Exception){
            // A thrown exception becomes Result.Error with its possibly null message and 0.
            Result.Error(ex.message, 0)
        }
    }
}
