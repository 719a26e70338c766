package pharmacy.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArticleItemBinding

class ItemViewHolder (val binding: ArticleItemBinding) : RecyclerView.ViewHolder(binding.root){

    companion object {

        /**
         * Kind number ItemListAdapter matches for article grid items.
         */
        const val viewType = 0
    }

}
