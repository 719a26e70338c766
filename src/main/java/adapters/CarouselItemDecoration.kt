package adapters

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the cards of a horizontal carousel: 8dp on each side of every card. */
class CarouselItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, 0, space, 0)
    }
}
