// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut unchanged from WidgetFocusListener.java: its types 2 and 3, material's text-field end-icon
// focus listeners (c_2 and h_2 are package-private delegates in material's textfield package that
// no public API exposes), which no code constructs, and the imports they used.
package velvavo;

import com.google.android.material.textfield.c_2;
import com.google.android.material.textfield.h_2;

            case 2:
                c_2 textFieldController = (c_2) this.target;
                textFieldController.t(textFieldController.u());
                return;
            case 3:
                h_2 passwordToggleManager = (h_2) this.target;
                passwordToggleManager.l = hasFocus;
                passwordToggleManager.q();
                // Losing focus also clears m and calls t(false). Gaining focus only sets l and
                // calls q.
                if (!hasFocus) {
                    passwordToggleManager.t(false);
                    passwordToggleManager.m = false;
                    return;
                }
                return;
