/*
 * Fragment that shows the articles passed in its navigation arguments as a vertical list with
 * dividers and turns a tap on an article into a navigation command on its view model. The view
 * model is fetched lazily from Koin through ArticlesViewModelLocator and is handed to BaseFragment
 * through getBaseViewModel.
 */
package com.dorrofen.android.mypharmacy.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pharmacy.ui.ClickListener
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.articles.ActionArticlesToDetail
import app.articles.ArticlesFragmentArgs
import app.articles.ArticlesViewModel
import app.base.BaseFragment
import app.base.BaseViewModel
import app.base.NavigationCommand
import app.databinding.RecyclerListBinding
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import pharmacy.ui.ItemListAdapter

class ArticlesFragment : BaseFragment() {

  private lateinit var binding: RecyclerListBinding
  /**
   * The locator runs on first access only, so Koin is asked once per fragment instance, and the
   * access is synchronized.
   */
  private val viewModel: ArticlesViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ArticlesViewModelLocator(this))

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding =

        DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_articles,
            container,
            false
        )


    // arguments!! throws if the fragment was created without arguments; the generated args class
    // reads the articles object from the bundle.
    val articles = ArticlesFragmentArgs.fromBundle(arguments!!).articles


    // Creates the view model before the binding is set up
    viewModel;
    binding.refreshEmptyState();
    // Lets bound LiveData update the layout only while this fragment's view is alive.
    binding.lifecycleOwner = viewLifecycleOwner;
    // The listener receives an untyped value and casts it to Article, so the adapter must pass it
    // only Article items.
    val onArticleClick = ClickListener { value ->
      viewModel.navigationCommand.value =
          NavigationCommand.NavigateAction(ActionArticlesToDetail(article = value as Article));
    };


    val adapter = ItemListAdapter(onArticleClick, 2)
    // The rows come straight from the navigation arguments, not from the view model, so the list
    // stays as it was at navigation time.
    adapter.submitList(articles.articles);
    val recyclerView = binding.recyclerView
    recyclerView.adapter = adapter;
    // Rows stack vertically, and the divider draws a line between them using the RecyclerView's
    // own context.
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context);
    recyclerView.addItemDecoration(
        DividerItemDecoration(
            recyclerView.context,
            DividerItemDecoration.VERTICAL
        )
    );

    return binding.root
  }

  /**
   * Returns the lazily created view model and creates it if it does not exist yet.
   */
  override fun getBaseViewModel(): BaseViewModel {
    return viewModel
  }

}
