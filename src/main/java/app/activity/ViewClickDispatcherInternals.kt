// Copies of library internals that nothing in the app reaches; left out of the build.
// Branches cut unchanged from ViewClickDispatcher.onClick (`when (kind)`): 8 MaterialDatePicker's
// input-mode toggle, 9-11 the TextInputLayout end-icon delegates (clear text, dropdown, password
// toggle), 13 SideSheetDialog's cancel-on-outside-touch (obfuscated material classes).
package app.activity

            8 -> {
                // A alternates between INPUT_MODE_TEXT and INPUT_MODE_CALENDAR, so two clicks
                // bring the picker back to its starting mode.
                val p = t as com.google.android.material.datepicker.MaterialDatePicker<*>; p.N.isEnabled = p.i().Z(); p.L.toggle(); p.A = if (p.A == MaterialDatePicker.INPUT_MODE_TEXT) MaterialDatePicker.INPUT_MODE_CALENDAR else MaterialDatePicker.INPUT_MODE_TEXT; p.n(p.L); p.m()
            }

            9 -> {
                val delegate = t as com.google.android.material.textfield.c_2
                val editText = delegate.i
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }

            10 -> (t as com.google.android.material.textfield.h_2).u()

            11 -> {
                val delegate = t as com.google.android.material.textfield.r
                // Without an attached field the click does nothing, and q() is not called.
                val field = delegate.f ?: return
                // The cursor end is read before the transformation method is swapped so it can be
                // put back afterwards. A value of -1 means there is no selection, and then nothing
                // is restored.
                val selection = field.selectionEnd
                // A PasswordTransformationMethod is removed to show plain text. Any other method,
                // null included, is replaced by the password mask.
                if (delegate.f?.transformationMethod is PasswordTransformationMethod) delegate.f.transformationMethod = null

                else delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                if (selection >= 0) delegate.f.setSelection(selection)
                delegate.q()
            }

            13 -> {
                t as SideSheetDialog

                // Outside clicks cancel only while t.v is set and the dialog is showing. t.x makes
                // sure the theme attribute is read at most once per dialog.
                if (t.v && t.isShowing) {
                    // Fetch cancelable outside touch attribute if not fetched yet.
                    if (!t.x) {
                        val array = t.context.obtainStyledAttributes(
                            intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        // A theme that does not define the attribute gives true, so outside
                        // touches cancel by default.
                        t.w = array.getBoolean(0, true)
                        // A TypedArray must not be used after recycle(), so the value is copied
                        // into t.w first.
                        array.recycle()
                        t.x = true
                    }

                    // If outside touches should cancel the dialog, then cancel the dialog.
                    if (t.w) {
                        t.cancel()
                    }
                }
            }
