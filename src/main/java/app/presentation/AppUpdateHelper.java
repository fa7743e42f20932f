package app.presentation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class AppUpdateHelper {
    
    public final androidx.appcompat.app.g_2 activity;
    public final kotlinx.coroutines.channels.a_2 updateChannel = com.google.android.play.core.appupdate.c_2.a(0, 7, null);
    public final H6.a_2 updateFlow;
    
    public AppUpdateHelper(androidx.appcompat.app.g_2 activity) {
        this.activity = activity;
        // SUSPEND makes senders wait when the buffer is full rather than dropping values.
        updateFlow = new H6.a_2(
                updateChannel,
                EmptyCoroutineContext.INSTANCE,
                -3,
                BufferOverflow.SUSPEND
        );
    }
    
    // Status codes -2, -1, 11 and 15 of the check count as failure
    public final boolean isUpdateSuccessful() {
        // Only these four results count as failure, so any other code, known or not, is treated as
        // success.
        int r = new k4.k_2(new S.b_2(activity)).g(15);
        
        return r != -2
               && r != -1
               && r != 11
               && r != 15;
    }
}
