/*
 * Loads the home screen's data once, when created, and publishes it through LiveData fields.
 * Categories and a version flag come from a nested JSON blob, offers and articles get six-item
 * previews, and the latest items are paged four at a time. paginate uses loadedCount as the end of
 * the last published page, so currentArticles must be set before it is called. Searches run in the
 * view model scope, report through articleEvents and turn loading on and off around the call.
 */
package app.home

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.articles.ApiClient
import app.base.BaseViewModel
import app.dao.Result
import app.dao.ResultDTO
import app.dao.UserHolder
import app.home.bindingadapters.SingleLiveEvent
import app.pharmacy.repo.PharmacyRepository
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Category
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class HomeViewModel(private val repository: PharmacyRepository, @JvmField val context: Context) : BaseViewModel() {
    // Exposing MutableLiveData
    @JvmField
    val title = "صيدلية المثال"
    @JvmField
    val allArticles = MutableLiveData<List<Article>>()
    val articleEvents = SingleLiveEvent<List<Article>>()
    val previewArticles = MutableLiveData<List<Article>>()
    @JvmField
    val firstArticles = MutableLiveData<List<Article>>()
    @JvmField
    val pagedArticles = MutableLiveData<List<Article>>()
    val previewPageArticles = MutableLiveData<List<Article>>()
    @JvmField
    val categories = MutableLiveData<List<Category>>()
    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val emptyArticles = MutableLiveData<Boolean>()
    @JvmField
    val emptyPreview = MutableLiveData<Boolean>()
    @JvmField
    val versionUpdate = MutableLiveData<Boolean>()
    /**
     * loadedCount is the exclusive end of the page last published by paginate. It can pass
     * currentArticles.size after a short final page.
     */
    var loadedCount = 0
    var currentArticles = listOf<Article>()

    init {
        // All three flags start true, so until the load succeeds the screen shows loading and both
        // lists as empty.
        loading.value = true
        emptyArticles.value = true
        emptyPreview.value = true

        viewModelScope.launch {
            try {
                // Any result other than Success fails this cast. The catch below then only clears
                // loading, so both empty flags stay true.
                val resultDto = (repository.getData() as Result.Success<ResultDTO>).data
                val offers = resultDto.offers
                val articles = resultDto.articles
                val user = resultDto.user

                if (user.size > 0) {
                    UserHolder.currentUser = user.first()
                }
                if (resultDto.basicData != "") {
                    // basicData holds a JSON object whose data field is itself a JSON string,
                    // which is parsed again to reach the categories array.
                    val dataText = JSONObject(resultDto.basicData).getString("data")
                    val data = JSONObject(dataText)
                    val jsonArray: JSONArray = data.getJSONArray("categories")
                    categories.value = ApiClient.parseCategories(jsonArray).toList()
                    val version = JSONObject(resultDto.basicData).getInt("version")
                    // versionUpdate is only ever set to true here, when the version field is above
                    // 10.
                    if(version > 10){
                        versionUpdate.value = true
                    }
                }
                currentArticles = resultDto.latestItems
                // Publishes the first page of the latest items while loadedCount is still 0.
                paginate(true)
                if (offers.isEmpty()) {
                    emptyArticles.value = true
                } else {
                    emptyArticles.value = false
                    firstArticles.value = offers
                    // For example, 9 offers give a preview of the first 6, while 4 offers are
                    // shown whole.
                    previewPageArticles.value =
                        if (offers.size > 6) offers.subList(0, 6) else offers
                }
                if (articles.isEmpty()) {
                    emptyPreview.value = true
                } else {
                    emptyPreview.value = false
                    allArticles.value = articles
                    previewArticles.value = if (articles.size > 6) articles.subList(0, 6) else articles
                }
                loading.value = false
            } catch (e: Exception) {
                Log.e("HomeViewModel", "Message: ${e.message}")
                loading.value = false
            }
        }
    }

    // Publishes the next or the previous page of at most [limit] articles
    fun paginate(loadMore: Boolean) {
        // Once the last page has been reached, further load-more calls publish nothing.
        if (loadMore && loadedCount >= currentArticles.size) return
        val limit = 4
        var myArticles = listOf<Article>()
        // Four items or fewer are always published whole, and loadedCount is left unchanged.
        if (currentArticles.size <= limit) {
            myArticles = currentArticles
        } else {
            // With 10 articles, loading more publishes 0–4, then 4–8, then 8–10, leaving
            // loadedCount at 12, on a page boundary.
            if (loadMore) {
                if (loadedCount + limit <= currentArticles.size) {
                    val pre = loadedCount
                    loadedCount += limit
                    myArticles = currentArticles.subList(pre, loadedCount)
                } else if (loadedCount < currentArticles.size) {
                    myArticles = currentArticles.subList(loadedCount, currentArticles.size)
                    loadedCount += limit
                }
            } else {
                // Going back from loadedCount 12 publishes 4–8 and sets it to 8. From 8 or less it
                // publishes 0–4 and sets it to 4.
                val pre = if (loadedCount - (2 * limit) > 0) loadedCount - (2 * limit) else 0
                val next = if (loadedCount - (2 * limit) > 0) loadedCount - limit else limit
                myArticles = currentArticles.subList(pre, next)
                loadedCount = next
            }
        }
        pagedArticles.value = myArticles
    }

    // Search from the home screen's search view; the results arrive in articleEvents.
    fun onSearchQueryTextSubmit(query: String) = doSearch(query)

    fun doSearch(search: String) {
        viewModelScope.launch {
            loading.value = true
            // The query is wrapped in % on both sides before it reaches the repository.
            val searchRes = repository.doSearch("%${search}%") as? Result.Success<List<Article>>
            val list = searchRes?.data
            // A failed search leaves the shown results as they were.
            if (list != null) articleEvents.value = list
            // loading is cleared whether or not the search succeeded.
            loading.value = false
        }
    }
}
