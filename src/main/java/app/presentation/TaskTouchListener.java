/*
 * Receives RecyclerView view holders when an item moves from a source to a target and when one is
 * selected or released.
 */
package app.presentation;

import androidx.recyclerview.widget.RecyclerView;

public interface TaskTouchListener {
    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);
    void onItemSelected(RecyclerView.ViewHolder viewHolder);
    void onItemReleased(RecyclerView.ViewHolder viewHolder);
}
