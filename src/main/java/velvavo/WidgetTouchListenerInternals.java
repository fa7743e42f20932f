// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut unchanged from WidgetTouchListener.java: its type 4, material SearchView's touch listener
// that consumes every touch (SearchView.Q is an obfuscated member no public API exposes), which no
// code constructs, and the import it used.
package velvavo;

import com.google.android.material.search.SearchView;

            case 4:
                int i2 = SearchView.Q;
                return true;
