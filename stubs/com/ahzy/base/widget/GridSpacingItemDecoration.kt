// Replacement for the maker's GridSpacingItemDecoration: equal gaps of spacingPx between the cells of a
// grid (span count from a GridLayoutManager, else 1), none at the outer edges.
package com.ahzy.base.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spans
        outRect.left = column * spacingPx / spans
        outRect.right = spacingPx - (column + 1) * spacingPx / spans
        outRect.top = if (position >= spans) spacingPx else 0
    }
}
