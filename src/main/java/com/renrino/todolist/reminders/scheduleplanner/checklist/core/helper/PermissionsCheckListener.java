package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper;

import actions.DialogAction;

import android.content.Context;

import callbacks.ActionCallback;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import dialogs.DialogFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import values.DialogValues;

/**
 * Routes a Dexter multi-permission report to one of two callbacks; one report runs onDenied
 * at most once directly.
 */
public final class PermissionsCheckListener implements MultiplePermissionsListener {
    public final Function0<Unit> onGranted;
    public final Function0<Unit> onDenied;
    public final Context context;

    public PermissionsCheckListener(Function0<Unit> onGranted, Function0<Unit> onDenied, Context context) {
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.context = context;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List permissions, PermissionToken token) {
        // Continuing without showing a rationale resumes the system request at once; a null token
        // is ignored.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if(report == null){
            return;
        }
        if (report.areAllPermissionsGranted()) {
            this.onGranted.invoke();
        } else if (!report.isAnyPermissionPermanentlyDenied()) {
            this.onDenied.invoke();
        }
        // A permanent denial also means not all were granted, so onDenied is skipped above
        // and runs here instead.
        if (report.isAnyPermissionPermanentlyDenied()) {
            this.onDenied.invoke();
            ActionCallback deniedCallback = new ActionCallback(2, this.onDenied);
            // Only one rationale dialog at a time
            if (!DialogFlags.isDialogShowing) {
                // The flag is set before the dialog opens and this class never clears it, so
                // whatever closes the dialog must reset it or later denials show nothing.
                DialogFlags.isDialogShowing = true;
                int rationaleValue = DialogValues.rationaleValue;
                PermissionDeniedDialogInflater message = PermissionDeniedDialogInflater.INSTANCE;
                com.google.android.play.core.appupdate.c_2.showBindingDialog(this.context, message, new DialogAction(3, deniedCallback, this.context));
            }
        }
    }
}
