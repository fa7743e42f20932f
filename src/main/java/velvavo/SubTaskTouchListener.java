/*
 * Adapts ViewPager2 page events to one of three behaviours chosen by kind: 0 updates a
 * WidgetInfoBottomFragment's indicators when a page is selected, 1 forwards every event to a list
 * of callbacks, and any other value stores the selected position in an ImagePreviewSelectFragment
 * and refreshes its UI. The no-argument constructor builds kind 1 around a new empty list, which
 * the owner fills with OnPageChangeCallback objects. Only kind 1 reacts to scroll and scroll-state
 * events; the other kinds ignore them.
 */
package velvavo;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewSelectFragment;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.WidgetInfoBottomFragment;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class SubTaskTouchListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    /**
     * A Fragment for kind 0 and for any other non-1 kind, an ArrayList of callbacks for kind 1;
     * each branch casts it to the type its kind expects, so a kind paired with the wrong target
     * throws ClassCastException.
     */
    public final Object target;

    public SubTaskTouchListener(Fragment c_2, int i) {
        this.kind = i;
        this.target = c_2;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            case 1:
                try {
                    // The size is read once and callbacks run in list order, and a
                    // ConcurrentModificationException raised during dispatch is rethrown as
                    // IllegalStateException with the original as its cause.
                    ArrayList callbacks = (ArrayList) this.target;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        switch (this.kind) {
            case 1:
                try {
                    // Same ordered fan-out as for scroll-state changes, passing position, offset
                    // and pixel offset through unchanged.
                    ArrayList callbacks = (ArrayList) this.target;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                ((WidgetInfoBottomFragment) this.target).updateIndicators(i);
                return;
            case 1:
                try {
                    // Same ordered fan-out, so every registered callback sees the new page index.
                    ArrayList callbacks = (ArrayList) this.target;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                // The position is stored on the fragment before updateUi runs, and a missing
                // LiveData value is replaced by an empty list so updateUi always receives a
                // non-null list.
                ImagePreviewSelectFragment imagePreviewSelectFragment = (ImagePreviewSelectFragment) this.target;
                imagePreviewSelectFragment.imagePosition = i;
                List list = (List) imagePreviewSelectFragment.getViewModel().getImageList().getValue();
                if (list == null) {
                    list = new ArrayList();
                }
                imagePreviewSelectFragment.updateUi(list);
                return;
        }
    }

    /**
     * Capacity 3 only sizes the backing array; the list starts empty and grows as callbacks are
     * added.
     */
    public SubTaskTouchListener() {
        this.kind = 1;
        this.target = new ArrayList(3);
    }
}
