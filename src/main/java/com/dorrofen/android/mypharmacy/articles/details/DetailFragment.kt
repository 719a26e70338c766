/*
 * Shows the detail screen for one article. The article from the navigation arguments is bound to
 * the layout together with the injected DetailViewModel. Once the binding is set up, the view
 * model is asked for cart data for that article.
 */
package com.dorrofen.android.mypharmacy.articles.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.base.BaseViewModel
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import app.databinding.ArticleBaseBinding
import details.DetailFragmentArgs
import app.cart.details.DetailViewModel
import org.koin.android.ext.android.inject

class DetailFragment : BaseFragment() {

    private val viewModel: DetailViewModel by inject()
    private lateinit var binding: ArticleBaseBinding

    override fun provideViewModel(): BaseViewModel {
        return viewModel

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail, container, false)
        // The fragment must be opened with arguments, because the !! throws if none were passed.
        val article = DetailFragmentArgs.fromBundle(arguments!!).article
        binding.article = article
        binding.setLifecycleOwner(this)
        binding.articleViewModel = viewModel

        viewModel.getCart(article)

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
