/*
 * Click listener for one row of the security question list: it marks its position as selected in
 * the adapter, refreshes the list, and, if the adapter has an item-selected callback, reports the
 * chosen question's name to it.
 */
package app.activity;

import android.view.View;

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.SecurityQuestionAdapter;

public final class SecurityQuestionClickListener implements View.OnClickListener {
    public final int kind;
    public final SecurityQuestionAdapter adapter;
    public final int position;
    public final SecurityQuestion item;

    public SecurityQuestionClickListener(SecurityQuestionAdapter securityQuestionAdapter, int i, SecurityQuestion securityQuestion, int i2) {
        this.kind = i2;
        this.adapter = securityQuestionAdapter;
        this.position = i;
        this.item = securityQuestion;
    }

    @Override
    public final void onClick(View view) {
        // Both branches are identical, so the kind code has no effect on behaviour.
        switch (this.kind) {
            case 0: {
                SecurityQuestionAdapter securityQuestionAdapter = this.adapter;
                securityQuestionAdapter.setSelectedPosition(this.position);
                // A full refresh is used rather than a single-item update, so every visible row is
                // rebound against the new selected position.
                securityQuestionAdapter.notifyDataSetChanged();
                LockerSecurityQuestionHandler callback = securityQuestionAdapter.getOnItemSelectedListener();
                // Without a listener the report is skipped, but the selection has already changed.
                if (callback != null) {
                    callback.invoke(this.item.getQuestionName());
                }
                break;
            }
            default: {
                SecurityQuestionAdapter securityQuestionAdapter = this.adapter;
                securityQuestionAdapter.setSelectedPosition(this.position);
                securityQuestionAdapter.notifyDataSetChanged();
                LockerSecurityQuestionHandler callback = securityQuestionAdapter.getOnItemSelectedListener();
                if (callback != null) {
                    callback.invoke(this.item.getQuestionName());
                }
                break;
            }
        }
    }
}
