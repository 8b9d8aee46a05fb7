/*
 * Stand-in for the ShapeView library's ShapeRecyclerView (not served): a RecyclerView; the shape
 * attributes it would add are not used.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ShapeRecyclerView extends RecyclerView {

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
