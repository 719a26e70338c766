/*
 * Turns each submitted item into a wallpaper_list card through data binding. ListAdapter diffs new
 * lists with ArticleCartDiffCallback in mode 0, so rows match by article id. AllArticlesAdapter
 * subclasses it to widen the cards.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.ArticleCartDiffCallback
import app.databinding.ArticleListItemBinding
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import pharmacy.ui.ClickListener

/**
 * The home carousels (offers, news): one article card (layout wallpaper_list) per article; a tap on
 * a card hands its article to [clickListener].
 */
open class ArticlesListAdapter(private val clickListener: ClickListener) :
    ListAdapter<Any, ArticlesListAdapter.ArticleViewHolder>(ArticleCartDiffCallback(0)) {

    class ArticleViewHolder(val binding: ArticleListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ArticleViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.wallpaper_list, parent, false)
    )

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        /**
         * Items are typed Any so they fit the shared diff callback, so any item that is not an
         * Article fails here with a ClassCastException.
         */
        holder.binding.setArticle(getItem(position) as Article)
        holder.binding.setClickHandler(clickListener)
        /**
         * Binds at once, so a recycled card never briefly shows its previous article.
         */
        holder.binding.executePendingBindings()
    }
}
