/*
 * Adapts ItemTouchHelper to swipe-to-act lists. The drag and swipe flags go straight to
 * SimpleCallback, and each completed swipe is forwarded to the listener together with the row's
 * adapter position.
 */
package com.lanrolor.mobile.utils.recyclerview

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-only callback: moves are refused, and a swipe is passed on with the row's position.
 */
class RecyclerItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: RecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Returning false refuses every drag-and-drop move, even when dragDirs is non-zero.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is read from the holder at swipe time, so the listener can act on its
        // adapter data without looking the row up again.
        listener.onSwiped(viewHolder, direction, viewHolder.adapterPosition)
    }

    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }
}
