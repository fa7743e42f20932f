package app.presentation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class AppUpdateHelper {
    
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final kotlinx.coroutines.channels.Channel<Object> updateChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    public final kotlinx.coroutines.flow.Flow<Object> updateFlow;
    
    public AppUpdateHelper(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
        // SUSPEND makes senders wait when the buffer is full rather than dropping values.
        updateFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(updateChannel);
    }
    
    // Status codes -2, -1, 1, 11, 12 and 15 of the check count as failure
    public final boolean isUpdateSuccessful() {
        // Only these six results count as failure, so any other code, known or not, is treated as
        // success.
        int r = androidx.biometric.BiometricManager.from(activity).canAuthenticate(15);
        
        return r != -2
               && r != -1
               && r != 11
               && r != 15
               && r != 1
               && r != 12;
    }
}
