/*
 * Runs the app from SplashActivity to the last screen it opens, then prints that screen's class
 * and visible texts. It waits for the splash to finish, then launches each started activity in
 * turn. On the server list it waits until the free fragment has an adapter, because that content
 * arrives from the web API.
 */
package com.fast.vpn;

import android.app.Activity;

import com.fast.vpn.activity.server.ServerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches SplashActivity under Robolectric with the stand-in web API
 * running, follows the screens it opens, and prints the one on top with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        AppDriver.start();
        Activity top = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppDriver.await(top::isFinishing);
        for (Activity next = AppDriver.launchNext(); next != null; next = AppDriver.launchNext()) {
            top = next;
            if (top instanceof ServerActivity) {
                ServerActivity servers = (ServerActivity) top;
                AppDriver.await(() -> servers.freeFragment != null && servers.freeFragment.adapter != null);
            }
        }
        // A condition that is always true just idles the looper once, so pending posts run before
        // the texts are read.
        AppDriver.await(() -> true);
        System.out.println("\n== " + top.getClass().getName() + " ==");
        for (String text : AppDriver.texts(top))
            System.out.println(text);
        System.out.println();
    }
}
