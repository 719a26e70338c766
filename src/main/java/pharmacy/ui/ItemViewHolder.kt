package pharmacy.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArticleItemBinding2

class ItemViewHolder (val binding: ArticleItemBinding2) : RecyclerView.ViewHolder(binding.root){

    companion object {

        /**
         * Kind number ItemListAdapter matches for article grid items.
         */
        const val viewType = 0
    }

}
