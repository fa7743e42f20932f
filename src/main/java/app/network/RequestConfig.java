/*
 * Holds a base URL forced to end in a slash, a header map, and the application context taken from
 * a View callback.
 */
package app.network;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class RequestConfig {
    public final String baseUrl;
    public final Map headers;
    public final Context context;

    public RequestConfig(Drawable.Callback callback, String baseUrl, Map map) {
        String changedUrl = baseUrl;
        // Ensure a non-empty base path ends with a slash
        if (!TextUtils.isEmpty(changedUrl)) {
            String lastChar = changedUrl;
            // Checking the last character before appending means "api" becomes "api/" while "api/"
            // stays as it is; empty or null input is stored unchanged.
            char lastCha = lastChar.charAt(lastChar.length() - 1);
            if (lastCha != '/') {
                changedUrl = changedUrl + "/";
            }
        }
        this.baseUrl = changedUrl;
        this.headers = map;
        // Any callback that is not a View leaves context null.
        context = callback instanceof View ? ((View) callback).getContext().getApplicationContext() : null;
    }

    public static final Object monitor = new Object();
}
