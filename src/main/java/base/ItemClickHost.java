/*
 * Holds the item click callback type DataAdapter uses, which receives the list, the tapped row
 * view and the row's adapter position.
 */
package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickHost {

    interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
