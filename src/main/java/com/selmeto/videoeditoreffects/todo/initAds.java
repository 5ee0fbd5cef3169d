/*
 * Manages Audience Network interstitials and a banner, with Unity Ads video as a fallback, all
 * through static members. initadvertisement starts both SDKs and preloads two interstitial slots,
 * each kept in its own static field. A request destroys the slot's previous ad before loading a
 * new one. A show call displays the ad if it is loaded and requests a fresh one once it is
 * dismissed; otherwise it requests a reload and tries Unity. fb_destroy releases whatever the
 * fields hold.
 */
package com.selmeto.videoeditoreffects.todo;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

public class initAds extends Activity {
    // Facebook
    private static InterstitialAd interstitialAd, interstitialAd2;
    /**
     * Only the latest banner is kept, because each fbshow_banner call overwrites this field.
     */
    private static AdView adView;

    // Init All Ads Configuration
    public static void initadvertisement(Activity activity) {
        AudienceNetworkAds.initialize(activity);
        unity_init(activity);
        fbrequest_Interstitial(activity);
        fbrequest_Interstitial2(activity);
    }

    public static void fbrequest_Interstitial(Activity activity) {
        try {
            if (interstitialAd != null) {
                // Releases the previous ad before the field is replaced, so each slot holds one ad
                // at a time.
                interstitialAd.destroy();
            }
            interstitialAd = new InterstitialAd(activity, placements.Interstitial1);
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Once a shown ad is dismissed, the next ad is requested so it is ready for the following
     * call; requesting it sooner would destroy the ad on screen. If nothing is loaded, a reload
     * starts and a Unity video is shown instead, but only if one is ready.
     */
    public static void fbshow_Interstitial(final Activity activity) {
        try {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        fbrequest_Interstitial(activity);
                    }
                });
                interstitialAd.show();
            }
            else {
                // Requesting here means the next call may find an ad loaded, while Unity covers
                // this call if its video is ready.
                fbrequest_Interstitial(activity);
                unity_showad(activity);
            }
        } catch (Exception ignored)
        {

        }
    }

    public static void fbrequest_Interstitial2(Activity activity) {
        try {
            if (interstitialAd2 != null) {
                interstitialAd2.destroy();
            }
            interstitialAd2 = new InterstitialAd(activity, placements.Interstitial2);
            interstitialAd2.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors fbshow_Interstitial for the second slot, so the two slots load and show
     * independently.
     */
    public static void fbshow_Interstitial2(final Activity activity) {
        try {
            if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {
                interstitialAd2.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        fbrequest_Interstitial2(activity);
                    }
                });
                interstitialAd2.show();
            }
            else {
                fbrequest_Interstitial2(activity);
                unity_showad(activity);
            }
        } catch (Exception ignored)
        {

        }
    }

    public static void fbshow_banner(Activity activity, LinearLayout adLayout, String placementId) {
        // Creates a 50 dp banner and adds it to the layout before loading, so it appears in place
        // once filled; the listener callbacks do nothing.
        adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        adLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView.loadAd();
    }

    /**
     * Destroys both interstitial slots and the most recent banner; any exception stops the
     * remaining steps and is ignored.
     */
    public static void fb_destroy(){
        try {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            if (interstitialAd2 != null) {
                interstitialAd2.destroy();
            }
            if (adView != null) {
                adView.destroy();
            }
        }
        catch (Exception ignored)
        {

        }
    }

    // Unity ADS
    private static void unity_init(Activity activity) {
        // The false argument turns test mode off. The load right after asks for the "video"
        // placement so that unity_showad can find it ready.
        UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", false);
        UnityAds.load("video");
    }

    public static void unity_showad(Activity activity) {
        // When ready, the video is shown and the next one loaded at once. Otherwise the SDK is
        // initialized again, which also queues a load, so a later call may succeed.
        if (UnityAds.isReady("video")) {
            UnityAds.show(activity, "video");
            UnityAds.load("video");
        } else {
            unity_init(activity);
        }
    }
}
