/*
 * Sets spacing around the items of a list or grid and can fill the vertical gaps with a colour.
 * The constructor turns the dp sizes into pixels once, getItemOffsets spreads the horizontal gap
 * evenly across the grid columns, and onDraw paints a strip in the gap above each item. A flag
 * keeps the offsets but skips the painting.
 */
package com.qualerel.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the items of a list or grid (dp), drawn in the given colour unless only the
 * offsets are wanted.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHorizontal;
    private final int mVertical;
    private boolean mOnlySetItemOffsetsButNoDraw;

    public ItemDecoration(Context context, int color, float horizontalDp, float verticalDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts to pixels rounded to the nearest one. For example, 10dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28.
        mHorizontal = (int) (horizontalDp * density + 0.5f);
        mVertical = (int) (verticalDp * density + 0.5f);
        mPaint.setColor(color);
    }

    public void setOnlySetItemOffsetsButNoDraw(boolean onlySetItemOffsetsButNoDraw) {
        mOnlySetItemOffsetsButNoDraw = onlySetItemOffsetsButNoDraw;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager that is not a GridLayoutManager counts as a single column.
        int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // The column is found from the adapter position, which holds only while every item takes
        // one span.
        int column = position % spans;
        // Each item gives up mHorizontal*(spans-1)/spans in total, so all columns stay the same
        // width. For example, with 3 spans and 30px the left/right pairs are 0/20, 10/10 and 20/0,
        // which leaves a 30px gap between neighbours.
        outRect.left = column * mHorizontal / spans;
        outRect.right = mHorizontal - (column + 1) * mHorizontal / spans;
        // Items in the first row get no top gap; every later row gets mVertical.
        outRect.top = position < spans ? 0 : mVertical;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOnlySetItemOffsetsButNoDraw) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip is painted over the mVertical gap above the child, and only when that gap
            // lies inside the list and the child is not the first adapter item.
            if (child.getTop() - mVertical >= 0 && parent.getChildAdapterPosition(child) > 0) {
                c.drawRect(child.getLeft(), child.getTop() - mVertical, child.getRight(), child.getTop(), mPaint);
            }
        }
    }
}
