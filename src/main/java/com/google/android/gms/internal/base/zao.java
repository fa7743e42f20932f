/*
 * Registers a broadcast receiver, using the registerReceiver overload that takes a flags argument
 * only when zan.zaa() returns true.
 */
package com.google.android.gms.internal.base;

import N.d_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class zao extends d_2 {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (zan.zaa()) {
            // zan.zaa() is called again here; true gives flags 2, false gives 0.
            return context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : 2);
        } else {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }
}
