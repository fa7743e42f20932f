// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut unchanged from DelayedScrollRunnable.java: its kind 1 (a scroll helper's delayed
// scrollToPosition; no ScrollHelper class is in the tree) and kind 3 (material's SideSheetBehavior
// settling runnable, through the behavior's private view reference and settle method), which no
// code constructs, and the import the first used.
package velvavo;

import app.scroll.ScrollHelper;

            case 1:
                ((ScrollHelper) this.object).scrollToPosition(this.value);
                return;
            case 3:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.object;
                View view = (View) sideSheetBehavior.C.get();
                // When C.get() yields null, the runnable does nothing.
                if (view != null) {
                    sideSheetBehavior.z(view, this.value, false);
                    return;
                }
                return;
