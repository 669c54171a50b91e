/*
 * Stand-in for the Audience Network SDK's AdInternalSettings: the devices that get test ads.
 */
package com.facebook.ads.internal.settings;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdInternalSettings {
    public static final Set<String> testDevices = new LinkedHashSet<>();

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
