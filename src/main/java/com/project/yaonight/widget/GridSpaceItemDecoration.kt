/*
 * Spacing for a GridLayoutManager list: rowSpacing between rows and columnSpacing between columns,
 * none on the outer edges. Each column gives up an equal share of the column gaps, so all cells
 * keep the same width.
 */
package com.project.yaonight.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        if (position >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
