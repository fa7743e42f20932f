/*
 * Enables or mutes the add-task save button as text changes, choosing its behaviour by the
 * constructor used. The (binding, activity) constructor sets kind 0, which acts only while
 * titleInput is empty. The (activity, binding) constructor sets kind 1, which acts only while
 * noteInput is empty and also resizes titleInput once it wraps. In both kinds the watched text
 * enables the button in the primary colour when it has non-blank content, and mutes and disables
 * it otherwise. Only afterTextChanged does any work.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.DetailScreenBinding;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public final class AddTaskTextWatcher implements TextWatcher {

    public final DetailScreenBinding binding;
    public final AddTaskActivity activity;
    /**
     * Set solely by which constructor ran; the two constructors differ only in parameter order, so
     * the argument order selects the behaviour.
     */
    public final int kind;

    private void notifyFirstChange(final int start, final int before, final int count, final CharSequence text) {
    }

    private void notifySecondChange(final int start, final int before, final int count, final CharSequence text) {
    }

    private void notifyThirdChange(final int start, final int before, final int count, final CharSequence text) {
    }

    private void notifyFourthChange(final int start, final int before, final int count, final CharSequence text) {
    }

    public AddTaskTextWatcher(DetailScreenBinding binding, AddTaskActivity activity) {
        this.kind = 0;
        this.binding = binding;
        this.activity = activity;
    }

    public AddTaskTextWatcher(AddTaskActivity activity, DetailScreenBinding binding) {
        this.kind = 1;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        final int kind = this.kind;
        switch (kind) {
            case 0:
                // String.valueOf turns a null Editable into the text "null", which is not blank.
                final String string = String.valueOf(s);
                final CharSequence text = this.binding.titleInput.getText();
                // When titleInput already has text, this branch leaves the button as it is.
                // Example: titleInput is empty and s is three spaces, so isBlank is true and the
                // button is muted and disabled; with s = "Buy milk" it turns primary and enabled.
                if (text == null || text.length() <= 0) {
                    if (string.length() == 0 || kotlin.text.StringsKt.isBlank(string)) {
                        this.activity.setSaveButtonState(R.color.muted_button_color, false);
                    } else {
                        this.activity.setSaveButtonState(R.color.primaryColor, true);
                    }
                }
                break;
            case 1:
                try {
                    // getLayout returns null before the view has been laid out; the resulting
                    // exception is caught below.
                    final int lineCount = ((DetailScreenBinding) this.activity.getBinding()).titleInput.getLayout().getLineCount();
                    final int lineHeight = ((DetailScreenBinding) this.activity.getBinding()).titleInput.getLineHeight();
                    // Example: lineHeight 40 px gives n = 200, which is used only when the layout
                    // has two or more lines; for a single line -2 is passed to setHeight instead.
                    final int n = 5 * lineHeight;
                    AppExtensionsKt.logMessage("minHeight: " + n);
                    AppExtensionsKt.logMessage("lineHeight: " + lineHeight);
                    // Once the title wraps, give it room for five lines
                    final int n2 = lineCount < 2 ? -2 : n;
                    ((DetailScreenBinding) this.activity.getBinding()).titleInput.setHeight(n2);
                } catch (final Exception ex) {
                    // A sizing failure only prints the stack trace, and the save-button check
                    // below still runs.
                    ex.printStackTrace();
                }
                final String string2 = String.valueOf(s);
                final CharSequence text2 = this.binding.noteInput.getText();
                // Mirrors kind 0 with the roles swapped: this text decides the button only while
                // noteInput is empty.
                if (text2 == null || text2.length() <= 0) {
                    if (string2.length() == 0 || kotlin.text.StringsKt.isBlank(string2)) {
                        this.activity.setSaveButtonState(R.color.muted_button_color, false);
                    } else {
                        this.activity.setSaveButtonState(R.color.primaryColor, true);
                    }
                }
                break;
        }
    }

    /**
     * Required by TextWatcher; nothing is done before a change.
     */
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    /**
     * Required by TextWatcher; all work happens in afterTextChanged.
     */
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
