package app.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls a carousel to its target item and lines that item up with the list's start. */
class ItemSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference() = SNAP_TO_START
}
