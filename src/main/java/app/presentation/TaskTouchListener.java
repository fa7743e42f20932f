package app.presentation;

import androidx.recyclerview.widget.C0_2;

/**
 * Notified when an item moves onto another and when one is selected or released.
 */
public interface TaskTouchListener {
    void onItemMove(C0_2 source, C0_2 target);
    void onItemSelected(C0_2 viewHolder);
    void onItemReleased(C0_2 viewHolder);
}
