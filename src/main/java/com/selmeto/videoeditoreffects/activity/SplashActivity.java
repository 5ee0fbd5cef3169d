/*
 * Splash screen that starts OneSignal push notifications and ads, then animates in a start button.
 * A tap on the button opens a loading dialog and schedules, 4500 ms later, the move to
 * HomeActivity together with an interstitial and the closing of this screen. The pending launch
 * lives in the shared handler and myRunnable fields, which both the click handler and onDestroy
 * use to cancel it.
 */
package com.selmeto.videoeditoreffects.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;
import com.selmeto.videoeditoreffects.R;
import com.selmeto.videoeditoreffects.share.DisplayMetricsHandler;
import com.selmeto.videoeditoreffects.todo.initAds;

public class SplashActivity extends AppCompatActivity{
    LinearLayout start;
    String TAG = "TAG";
    Runnable myRunnable;
    /**
     * Replaced on every tap, so it always holds the handler that myRunnable was last posted to,
     * which is what onDestroy removes it from.
     */
    Handler handler = new Handler();
    private int shortAnimationDuration;
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications, and the device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        initAds.initadvertisement(this);
        try {
            initViews();

            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Dialog dialog = new Dialog(SplashActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.loading);
                    // The dialog is 50 narrower than the width DisplayMetricsHandler reports, and
                    // as tall as its content.
                    dialog.getWindow().setLayout(DisplayMetricsHandler.getScreenWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setCancelable(true);
                    // Back can cancel the dialog but a touch outside cannot; cancelling only hides
                    // it, and the delayed launch still runs.
                    dialog.setCanceledOnTouchOutside(false);

                    dialog.show();


                    // A new tap replaces the launch that an earlier, cancelled dialog left pending.
                    handler.removeCallbacks(myRunnable);
                    // The removal above has to use the old handler, before it is replaced here.
                    handler = new Handler();
                    myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Starts the next screen before finishing this one, and dismisses the
                            // dialog last.
                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivity(intent);
                            initAds.fbshow_Interstitial(SplashActivity.this);
                            finish();
                            dialog.cancel();
                        }
                    };
                    // 4500 ms of loading dialog before moving on; onDestroy cancels it if the
                    // activity goes away first.
                    handler.postDelayed(myRunnable, 4500);
                }
            });
        }catch (Exception e){

        }


    }

    private void initViews() {

        start = findViewById(R.id.startbtn);
        start.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.xml.show);
        start.startAnimation(animation);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(myRunnable);
    }

}
