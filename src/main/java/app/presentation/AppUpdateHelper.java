/*
 * Tied to one activity, it checks whether strong biometric authentication is available and exposes
 * a channel as a flow. The channel has capacity 0 with SUSPEND, so a send waits until a collector
 * of authResultFlow takes the value.
 */
package app.presentation;

import androidx.biometric.BiometricManager;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class AppUpdateHelper {
    
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final kotlinx.coroutines.channels.Channel<Object> authResultChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    public final kotlinx.coroutines.flow.Flow<Object> authResultFlow;
    
    public AppUpdateHelper(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
        // receiveAsFlow reads from the channel, so each value goes to one collector rather than
        // being copied to every collector.
        authResultFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(authResultChannel);
    }
    
    // Six results of the strong-biometrics check count as failure
    public final boolean canAuthenticate() {
        // Only these six results count as failure, so any other code, known or not, is treated as
        // success.
        int r = BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        
        return r != BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
               && r != BiometricManager.BIOMETRIC_STATUS_UNKNOWN
               && r != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
               && r != BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
               && r != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
               && r != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
    }
}
