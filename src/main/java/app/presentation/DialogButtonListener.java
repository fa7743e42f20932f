/*
 * On click, dismisses the given dialog and then runs the action, the same way for every kind.
 */
package app.presentation;

import android.view.View;

import app.editor.listeners.BindingDialog;

public final class DialogButtonListener implements View.OnClickListener {
    
    public final int kind;
    public final BindingDialog dialog;
    public final kotlin.jvm.functions.Function0<?> action;
    
    public DialogButtonListener(BindingDialog dialog,
                                kotlin.jvm.functions.Function0<?> action,
                                int kind){
        this.kind = kind;
        this.dialog = dialog;
        this.action = action;
    }
    
        @Override
        public void onClick(View v) {
            switch (kind){
                case 0:
                    // Dismissal comes first, so an exception from the action still leaves the
                    // dialog dismissed.
                    dialog.dismiss();
                    action.invoke();
                    break;
                default:
                    dialog.dismiss();
                    action.invoke();
            }
        }
}
