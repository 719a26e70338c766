/*
 * Gathers offers, articles, all articles, users and the remote basic data into one ResultDTO, or
 * returns Result.Error if any step throws.
 */
package app.pharmacy.repo

import app.dao.Result
import app.dao.ResultDTO

class GetDataContinuation(
    private val repository: PharmacyRepository
)
{
    suspend operator fun invoke( ):Result<ResultDTO>{

       // Runs outside the try, and its returned string is discarded.
       repository.getBasicData()

        return try {
            // The DAO is given the literal terms "offer" and "article".
            val offers = repository.dao.searchArticles("offer")
            val articles = repository.dao.searchArticles("article")
            val latestItems = repository.dao.getAllArticles()
            val users = repository.dao.getAllUsers()
            val basicData = repository.getBasicData()
            Result.Success(ResultDTO(
                offers , articles , latestItems ,users, basicData = basicData)
            )
        }catch (ex:Exception){
            Result.Error(ex.message, 0)
        }
    }
}
