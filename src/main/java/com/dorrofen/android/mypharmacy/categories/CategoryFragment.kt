/*
 * Shows one category as a horizontal list of sub-categories above a two-column grid of articles,
 * both fed by LiveData from the injected CategoryViewModel. The starting category and a data type
 * string come from the navigation arguments and decide the first getData call. Taps go through the
 * nested listener classes. A sub-category tap rebinds the header and reloads data in place, while
 * an article tap becomes a navigation command on the view model. A back press first resets the
 * view model's loading state and then hands the press to the activity.
 */
package com.dorrofen.android.mypharmacy.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.NavigationCommand
import categories.ArticleDetailAction
import categories.CategoryFragmentArgs
import pharmacy.ui.CategoryViewModel
import pharmacy.ui.ClickListener
import pharmacy.ui.ItemListAdapter
import pharmacy.ui.ItemViewHolder
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Category
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import app.databinding.CategoryBaseBinding
import org.koin.android.ext.android.inject

class CategoryFragment : BaseFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val viewModel: CategoryViewModel by inject()
    private lateinit var binding: CategoryBaseBinding

    override fun provideViewModel(): CategoryViewModel {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false)

        val categoryDataType = CategoryFragmentArgs.fromBundle(arguments!!).dataType
        val selectedCategory = CategoryFragmentArgs.fromBundle(arguments!!).headerItem

        binding.categoryViewModel = provideViewModel()
        binding.category = selectedCategory
        binding.setLifecycleOwner(this)

        // The two branches differ only in the flag, which is true exactly when the data type is
        // empty.
        if(categoryDataType == "") {
            viewModel.getData(selectedCategory, true)
        } else {
            viewModel.getData(selectedCategory, false)
        }

        // Sub-categories fill the top list (a tap loads that sub-category) and articles the grid
        // below (a tap opens the article's detail).
        val categoriesAdapter = ItemListAdapter(ClickListener(CategorySelectedListener(this)), 1)
        binding.recyclerViewTop.adapter = categoriesAdapter
        binding.recyclerViewTop.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val articlesAdapter = ItemListAdapter(ClickListener(ArticleSelectedListener(this)), ItemViewHolder.viewType)
        binding.recyclerViewBottom.adapter = articlesAdapter
        binding.recyclerViewBottom.layoutManager = GridLayoutManager(context, 2)
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, Observer { categoriesAdapter.submitList(it) })

        // Each list the view model emits is shown. This includes the
        // latest value, delivered again when a new view starts observing.
        viewModel.articlesLiveData.observe(viewLifecycleOwner, Observer { articlesAdapter.submitList(it) })
        // The callback is tied to this fragment's view lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // Reset the loading state so the list is loaded again on return
                viewModel.articlesLoaded = false
                viewModel.isFirstLoad = true
                viewModel.isLoading.value = true
                // The null value reaches the observer above while the view is still alive, and
                // submitList(null) clears the top list.
                viewModel.categoriesLiveData.value = null

                // Disabling the callback before calling onBackPressed keeps the dispatcher from
                // routing the press back into this callback. The activity then performs its normal
                // back handling instead of looping.
                if (isEnabled) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })


        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * As a nested class it can reach the fragment's private view model and binding through the
     * stored reference.
     */
    class ArticleSelectedListener(private val fragment: CategoryFragment): (Article) -> Unit {
        override fun invoke(article: Article) {
            // No navigation happens here; the action carrying the tapped article is handed to
            // whatever observes navigationCommand.
            fragment.viewModel.navigationCommand.value = (NavigationCommand.NavigateAction(ArticleDetailAction(article)))

        }
    }

    class CategorySelectedListener(private val fragment: CategoryFragment): (Category) -> Unit {
        override fun invoke(category: Category) {
            // The header shows the tapped sub-category right away, before its data arrives.
            fragment.binding.setCategory(category)
            fragment.viewModel.apply {

                // Marks the next load as a first load, as the back handler also does, before
                // fetching the tapped sub-category with the flag set to false.
                fragment.viewModel.isFirstLoad = true

                getData(category, false)
            }
        }
    }

}
