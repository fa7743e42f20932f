package app.presentation;

import android.view.View;

import app.editor.listeners.BindingDialog;

//Listener class that takes an instance of bindingDialog in constructor. When the onClick method is pressed, it
//will dismiss the bindingDialog.
public final class DismissClickListener implements View.OnClickListener {
    
    public final BindingDialog dialog;
    /**
     * kind is stored but every branch does the same thing, so any value gives the same result.
     */
    public final int kind;
    
    public DismissClickListener(BindingDialog dialog,
                                int kind){
        this.kind = kind;
        this.dialog = dialog;
    }
    
        @Override
        public void onClick(View v) {
            // Every kind dismisses the dialog. No kind runs other work.
            switch (kind){
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    dialog.dismiss();
                    break;
                case 2:
                    dialog.dismiss();
                    break;
                default:
                    dialog.dismiss();
            }
        }
}
