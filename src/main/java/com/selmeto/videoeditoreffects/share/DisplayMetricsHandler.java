/*
 * Reports the screen width in pixels from the system Resources, without needing a Context.
 */
package com.selmeto.videoeditoreffects.share;

import android.content.res.Resources;

public class DisplayMetricsHandler {
    /**
     * The screen's width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
