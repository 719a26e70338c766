/*
 * Loads the articles for one category screen and publishes them, along with its sub-categories and
 * a loading flag, through LiveData. getData launches one coroutine. It either fetches articles by
 * a single name, or flattens the category's nested nodes into a name list with collectNames and
 * fetches articles for all of those names.
 */
package pharmacy.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.pharmacy.repo.PharmacyRepository
import app.util.parseCategories
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Category
import app.dao.Result
import kotlinx.coroutines.launch

class CategoryViewModel(private val repository: PharmacyRepository) : BaseViewModel() {

    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Passed to getMultipleData, and set true after the first multi-category fetch succeeds.
     */
    var articlesLoaded = false

    val articlesLiveData = MutableLiveData<List<Article>>()

    val categoriesLiveData = MutableLiveData<List<Category>>()

    lateinit var _category: Category

    var isFirstLoad = true

    init {
        // Starts true so observers show loading before getData is ever called.
        isLoading.value = true
    }

    fun getData(category: Category, isArticle: Boolean) {

        // Calls after a successful category load are ignored. On an exception the flag is left
        // unchanged, so a later call runs the fetch again.
        if(isFirstLoad) {
            viewModelScope.launch {
                try {
                    isLoading.value = true
                    when(isArticle) {
                        true -> {
                            // A result that is not Result.Success fails this cast and is handled
                            // by the catch below, which clears isLoading.
                            val articles = repository.getSingleData(
                                ""
                            ) as Result.Success<List<Article>>

                            articlesLiveData.value = articles.data

                            isLoading.value = false

                        }

                        false -> {

                            _category = category

                            val categories =
                                category.nodes.parseCategories()

                            // With sub-categories, every name in the tree is fetched in one call
                            // and the sub-categories are published. Without any, only the
                            // category's own name is fetched and categoriesLiveData is left
                            // untouched.
                            if (categories.size > 0) {
                                categoriesLiveData.value = categories

                                val selectedCategories = ArrayList<String>()

                                collectNames(selectedCategories, categories)

                                val articles = repository.getMultipleData(
                                    selectedCategories,
                                    articlesLoaded
                                ) as Result.Success<List<Article>>

                                articlesLiveData.value = articles.data
                                articlesLoaded = true

                                isLoading.value = false
                                isFirstLoad = false
                            }
                            else {
                                val articles = repository.getSingleData(
                                    _category.name
                                ) as Result.Success<List<Article>>

                                articlesLiveData.value = articles.data

                                isLoading.value = false
                                isFirstLoad = false
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("CategoryViewModel", "Message: ${e.message}")
                    isLoading.value = false
                }
            }
        }
    }

    companion object {
        // Adds the names of the given categories and all their nested sub-categories, without duplicates
        fun collectNames(selectedCategories: ArrayList<String>, categories: ArrayList<Category>) {

            // The walk is depth-first with each parent before its children. For example, A with
            // children B and C, where C has child B, followed by D, gives [A, B, C, D]: the second
            // B is skipped, but its nodes are still walked.
            for ((index, category) in categories.withIndex()) {

                if(!selectedCategories.contains(category.name))
                    selectedCategories.add(category.name)

                val nodes = category.nodes
                if(nodes.length() > 0) {
                    collectNames(
                        selectedCategories,
                        nodes.parseCategories()
                    )
                }
            }
        }
    }
}
