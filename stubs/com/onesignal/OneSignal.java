package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK, which needs the pre-AndroidX support library and Google Play
 * services: it takes the builder calls that SplashActivity makes and registers for nothing.
 */
public class OneSignal {

    /**
     * The real enum also has None and InAppAlert.
     */
    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
        }
    }
}
