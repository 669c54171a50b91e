/*
 * Stand-in for the VPN SDK (com.anchorfree.hydrasdk), which is not served: no tunnel is built. It
 * keeps the connection state and the chosen protocol, and answers its callbacks later on the main
 * thread, as the SDK does.
 */
package com.anchorfree.hydrasdk;

import android.os.Handler;
import android.os.Looper;

import d.a.b.a.a.n;
import d.a.b.b.c_2;

public class HydraSdk {
    /**
     * The SDK's instance, made by b().
     */
    public static HydraSdk j;

    /**
     * Whether the VPN is connected: the device's state, false until a tunnel is up.
     */
    public static boolean connected;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public n protocol;

    /**
     * Makes the SDK's instance ready and returns it.
     */
    public static HydraSdk b() {
        if (j == null)
            j = new HydraSdk();
        return j;
    }

    /**
     * Answers whether the VPN is connected.
     */
    public static void b(c_2<Boolean> callback) {
        final boolean state = connected;
        handler.post(() -> callback.a(state));
    }

    /**
     * Takes the protocol the tunnel is to use, and reports it.
     */
    public void a(n protocol, c_2<n> callback) {
        this.protocol = protocol;
        handler.post(() -> callback.a(protocol));
    }
}
