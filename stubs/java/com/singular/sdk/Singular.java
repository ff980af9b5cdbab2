/*
 * Stand-in for the Singular attribution SDK (com.singular.sdk), which no registry serves: only the
 * members the app calls. It sends nothing anywhere; it records what the app hands it, so a run or
 * a test can read it back.
 */
package com.singular.sdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Singular {
    /**
     * Every event name received, oldest first.
     */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /**
     * The last messaging token received, or null.
     */
    public static volatile String fcmDeviceToken;

    private Singular() {
    }

    public static boolean event(String name) {
        events.add(name);
        return true;
    }

    public static boolean event(String name, JSONObject args) {
        events.add(name);
        return true;
    }

    public static void setFCMDeviceToken(String token) {
        fcmDeviceToken = token;
    }
}
