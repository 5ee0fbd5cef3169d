package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK, which isn't served: no ad server can be reached here, so no video
 * is ever ready and nothing is shown.
 */
public class UnityAds {

    /**
     * Ignores all arguments, where Unity Ads would begin initializing.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static void load(String placementId) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
