/*
 * Wraps the article card binding as a grid row; viewType 0 is the adapter kind that creates it.
 */
package pharmacy.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArticleCardBaseBinding

class ItemViewHolder (val binding: ArticleCardBaseBinding) : RecyclerView.ViewHolder(binding.root){

    companion object {

        const val viewType = 0
    }

}
