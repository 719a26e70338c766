/*
 * Bundles several article lists, the user rows and a basic data string into one response object.
 */
package app.dao

import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.User

data class ResultDTO(
    val offers : List<Article>,
    val articles : List<Article>,
    val latestItems : List<Article>,
    val user : List<User>,
    val basicData: String
)
