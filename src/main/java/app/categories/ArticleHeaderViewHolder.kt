package app.categories

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArticleItemBinding

/**
 * Row of the articles list (ItemListAdapter kind 2, layout articles_fragment_header).
 */
class ArticleHeaderViewHolder(val binding: ArticleItemBinding) : RecyclerView.ViewHolder(binding.root)
