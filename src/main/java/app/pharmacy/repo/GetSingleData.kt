/*
 * Looks up articles by one code: a non-empty code is first refreshed remotely as a one-item quoted
 * list, then searched locally; an empty code skips the fetch and returns every stored article.
 */
package app.pharmacy.repo

import app.dao.Result
import com.dorrofen.android.mypharmacy.data.local.Article

class GetSingleData(
    private val code: String,
    private val repository: PharmacyRepository
) {
    suspend operator fun invoke(): Result<List<Article>> {
        if(code!="") repository.fetchNewData("(" + quoted(code) + ")")
        return try {
            val articles =
                if (code == "") repository.dao.getAllArticles()
                else repository.dao.searchArticles(code)

            Result.Success(articles)
        } catch (e: Exception) {
            Result.Error(e.message, 0)
        }
    }

    private fun quoted(value: String): String = "'" + value.replace("'", "''") + "'"
}
