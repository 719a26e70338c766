package app.categories

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryBinding

/**
 * Row of a category list (ItemListAdapter kind 1, layout categories_rv_list_item).
 */
class CategoryViewHolder(val binding: CategoryBinding) : RecyclerView.ViewHolder(binding.root)
