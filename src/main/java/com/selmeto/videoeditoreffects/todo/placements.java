/*
 * Static, mutable Audience Network placement IDs; initAds reads Interstitial1 and Interstitial2
 * when it creates its two interstitial slots.
 */
package com.selmeto.videoeditoreffects.todo;

public class placements {

    public static String Interstitial1 = "YOUR_FB_INTERSTITIAL1_PLACEMENT_ID";
    public static String Interstitial2 = "YOUR_FB_INTERSTITIAL2_PLACEMENT_ID";

    public static String banner = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String banner2 = "YOUR_FB_BANNER2_PLACEMENT_ID";
    public static String banner3 = "YOUR_FB_BANNER3_PLACEMENT_ID";
    public static String native_id = "YOUR_FB_NATIVE_PLACEMENT_ID";
}
