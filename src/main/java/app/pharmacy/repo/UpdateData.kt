/*
 * Inserts articles into the dao; on failure logs the exception instead of throwing.
 */
package app.pharmacy.repo

import android.util.Log
import com.dorrofen.android.mypharmacy.data.local.Article

class UpdateData (
    private val repository: PharmacyRepository,
    private val articles:List<Article>
) {
    /**
     * Returns Any because the catch branch yields Log.e's Int.
     */
    suspend operator fun invoke(): Any {
        return try {
            repository.dao.insertArticles(articles)
        }catch (e:Exception){
                Log.e("Repository","updateData Error"+e)
        }
    }
}
