/*
 * Forwards checked-state changes to the callback only while the button is pressed, so changes made
 * when it is not pressed, such as a setChecked call from code, are ignored; both kind branches
 * behave the same.
 */
package app.presentation;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;
    
    public CheckedChangeListener(kotlin.jvm.functions.Function1 callback,
                                 int kind){
        this.kind = kind;
        this.callback = callback;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind){
            case 0:
                // isChecked is boxed to Boolean for the untyped Function1.
                if (buttonView.isPressed()) callback.invoke(isChecked);
                break;
            default:
                if(buttonView.isPressed())callback.invoke(isChecked);
        }
    }
}
