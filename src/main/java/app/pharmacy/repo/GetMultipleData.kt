/*
 * Optionally refreshes the given article ids remotely, then reads them from the local dao,
 * returning Success or an Error with code 0.
 */
package app.pharmacy.repo

import app.dao.Result
import com.dorrofen.android.mypharmacy.data.local.Article

class GetMultipleData(
    private val ids: List<String>,
    private val localOnly: Boolean,
    private val repository: PharmacyRepository,
) {
    
    suspend operator fun invoke(): Result<List<Article>> {
        // Builds a quoted id list such as ('a','b') without the trailing comma
        var string = "("
        for(id in ids) string+=quoted(id)+","
        // With no ids there is no comma, so the fallback keeps "(" and the result is "()".
        string = string.substringBeforeLast(",", string) + ")"

        if(!localOnly) repository.fetchNewData(string)

        return try {
            val articles = repository.dao.getArticlesByIds(ids)
            Result.Success(articles)
        } catch (e: Exception) {
            Result.Error(e.message, 0)
        }
    }

    private fun quoted(value: String): String = "'" + value.replace("'", "''") + "'"
}
