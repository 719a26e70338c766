/*
 * A RecyclerView that advances one item at a time on a timer and wraps back to the first item
 * after the last. A Handler delivers a delayed message, and each message scrolls once and queues
 * the next, so the loop keeps going once startAutoScroll has run. A press cancels the pending
 * message, and every other touch event restarts the full delay.
 */
package com.dorrofen.android.mypharmacy.home.recyclerview

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.ItemSmoothScroller
import java.lang.ref.WeakReference

class AutoScrollRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {

    class ScrollHandler(autoScrollableRecyclerView: AutoScrollRecyclerView) : Handler() {
        /**
         * Held weakly so a queued message does not keep the view alive; once the view is
         * collected, messages do nothing.
         */
        private val viewRef: WeakReference<AutoScrollRecyclerView> =
            WeakReference(autoScrollableRecyclerView)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            viewRef.get()?.scrollToNextItem()
        }
    }

    private companion object {
        private const val SCROLL_MSG = 1
        private const val DEFAULT_DELAY_MILLIS = 3000L
    }

    private val scrollDelayMillis = DEFAULT_DELAY_MILLIS
    private val scrollHandler by lazy { ScrollHandler(this) }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event also takes this branch, since its action is null.
        if (ev?.action != MotionEvent.ACTION_DOWN) {
            resetScrollTimer()
            parent.requestDisallowInterceptTouchEvent(false)
        } else {
            scrollHandler.removeMessages(SCROLL_MSG)
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    // Starts the carousel: the first move comes after the full delay.
    fun startAutoScroll() = resetScrollTimer()

    fun resetScrollTimer() {
        scrollHandler.removeMessages(SCROLL_MSG)
        scrollHandler.sendEmptyMessageDelayed(SCROLL_MSG, scrollDelayMillis)
    }

    fun scrollToNextItem() {

        layoutManager.let {
            val llm = it as? LinearLayoutManager
            llm?.let {
                // With 5 items and item 4 first visible, the next position is 5, which equals
                // itemCount, so the target becomes 0.
                var nextPosition = llm.findFirstVisibleItemPosition() + 1
                if (nextPosition == (llm.itemCount)) {
                    nextPosition = 0
                }
                val smoothScroller = ItemSmoothScroller(context)
                smoothScroller.targetPosition = nextPosition
                llm.startSmoothScroll(smoothScroller)
            }
        }

        scrollHandler.sendEmptyMessageDelayed(SCROLL_MSG, scrollDelayMillis)
    }
}
