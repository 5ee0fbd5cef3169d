/*
 * Hosts a three-tab screen of saved work (video, image and GIF) whose content fragment sits in
 * container_body. Each tab tap restyles all three tab buttons, giving the chosen one the newblack
 * background and white text and the others greyrounded with black text, then calls
 * replaceFragment. replaceFragment keeps one back stack entry per tab, named by the fragment's
 * simple class name, stacked above the video entry pushed at start. onBackPressed reads the stack
 * depth to restore the highlight for whichever tab the pop will reveal, and an interstitial is
 * requested once the first tab is set up.
 */
package com.selmeto.videoeditoreffects.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmeto.videoeditoreffects.R;
import com.selmeto.videoeditoreffects.fragment.GIFFragment;
import com.selmeto.videoeditoreffects.fragment.ImageFragment;
import com.selmeto.videoeditoreffects.fragment.VideoFragment;
import com.selmeto.videoeditoreffects.todo.initAds;

public class MyworkActivity extends AppCompatActivity implements View.OnClickListener  {

    ImageView imgBack;
    /**
     * Tab buttons; each one registers this activity as its click listener in initViews.
     */
    LinearLayout lnVideo,lnImage,lnGif;
    /**
     * Labels inside the tab buttons, recoloured together with their backgrounds so the selected
     * tab always reads white on newblack.
     */
    TextView videotext,imagetext,giftext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywork);

        findViews();
        initViews();
        showHomeFragment("");

        initAds.fbshow_Interstitial(MyworkActivity.this);

    }
    private void findViews() {

        imgBack = findViewById(R.id.back);
        lnVideo = findViewById(R.id.video);
        lnImage = findViewById(R.id.image);
        lnGif = findViewById(R.id.gif);
        videotext = findViewById(R.id.videotext);
        imagetext = findViewById(R.id.imagetext);
        giftext = findViewById(R.id.giftext);

        // The back arrow closes the activity directly, without going through onBackPressed and its
        // back stack handling.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    private void initViews() {

        showHomeFragment("");
        lnVideo.setOnClickListener(this);
        lnImage.setOnClickListener(this);
        lnGif.setOnClickListener(this);
    }

    /**
     * Selects the video tab; at start this makes the video fragment the first back stack entry,
     * which onBackPressed treats as the bottom of the stack.
     */
    private void showHomeFragment(String type) {
        lnVideo.setBackgroundResource(R.drawable.newblack);
        lnImage.setBackgroundResource(R.drawable.greyrounded);
        lnGif.setBackgroundResource(R.drawable.greyrounded);

        videotext.setTextColor(getResources().getColor(R.color.white));
        imagetext.setTextColor(getResources().getColor(R.color.black));
        giftext.setTextColor(getResources().getColor(R.color.black));

        replaceFragment(new VideoFragment(), VideoFragment.class.getSimpleName());
    }

    private void showImageFragment(String type) {
        lnVideo.setBackgroundResource(R.drawable.greyrounded);
        lnImage.setBackgroundResource(R.drawable.newblack);
        lnGif.setBackgroundResource(R.drawable.greyrounded);

        videotext.setTextColor(getResources().getColor(R.color.black));
        imagetext.setTextColor(getResources().getColor(R.color.white));
        giftext.setTextColor(getResources().getColor(R.color.black));

        replaceFragment(new ImageFragment(), ImageFragment.class.getSimpleName());
    }

    private void showGifFragment(String type) {
        lnVideo.setBackgroundResource(R.drawable.greyrounded);
        lnImage.setBackgroundResource(R.drawable.greyrounded);
        lnGif.setBackgroundResource(R.drawable.newblack);

        videotext.setTextColor(getResources().getColor(R.color.black));
        imagetext.setTextColor(getResources().getColor(R.color.black));
        giftext.setTextColor(getResources().getColor(R.color.white));

        replaceFragment(new GIFFragment(), GIFFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View view) {

        // Matches by reference against the three tab layouts; a click from any other view does
        // nothing.
        if (view == lnVideo)
        {
            showHomeFragment("");
        }
        else if (view == lnImage)
        {
            showImageFragment("");
        }
        else if (view == lnGif)
        {
            showGifFragment("");
        }
    }

    /**
     * Brings the tab named by tag to the top of the back stack and adds it only if it is absent.
     * Example: with entries [Video, Image, GIF], tapping Image pops the GIF entry and leaves
     * [Video, Image] with the existing Image fragment shown, so the fresh fragment passed in is
     * discarded; tapping GIF on [Video, Image] commits a replace and gives [Video, Image, GIF].
     */
    public void replaceFragment(Fragment fragment, String tag) {

        FragmentManager mFragmentMgr = getSupportFragmentManager();
        // Reuse the fragment from the back stack if it is already there
        if (!mFragmentMgr.popBackStackImmediate(tag, 0)) {
            // Skips the transaction when a fragment with this tag already exists, so one tab never
            // holds two instances.
            if (mFragmentMgr.findFragmentByTag(tag) == null) {

                mFragmentMgr.findFragmentById(R.id.content);
                FragmentTransaction ft = mFragmentMgr.beginTransaction();
                // Replace removes whatever fragment is in container_body, and the back stack entry
                // gets the same name as the tag so popBackStackImmediate can find it later.
                ft.replace(R.id.container_body, fragment, tag);
                ft.addToBackStack(tag);
                ft.commit();

            }

        }
    }

    @Override
    public void onBackPressed() {
        Log.e("TAG", "onBackPressed:---> " + getSupportFragmentManager().getBackStackEntryCount());
        // Only the video entry is left, so back pops it and closes the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            super.onBackPressed();
            finish();

            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {

            // Two entries mean a tab sits above the video entry; popping it reveals video, so the
            // video tab is highlighted before the pop.
            lnVideo.setBackgroundResource(R.drawable.newblack);
            lnImage.setBackgroundResource(R.drawable.greyrounded);
            lnGif.setBackgroundResource(R.drawable.greyrounded);

            videotext.setTextColor(getResources().getColor(R.color.white));
            imagetext.setTextColor(getResources().getColor(R.color.black));
            giftext.setTextColor(getResources().getColor(R.color.black));

            super.onBackPressed();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 3) {

            // With three entries the entry below the top is the image or the GIF tab, and its
            // highlight is restored before the pop.
            boolean gif = GIFFragment.class.getSimpleName().equals(getSupportFragmentManager().getBackStackEntryAt(1).getName());
            lnVideo.setBackgroundResource(R.drawable.greyrounded);
            lnImage.setBackgroundResource(gif ? R.drawable.greyrounded : R.drawable.newblack);
            lnGif.setBackgroundResource(gif ? R.drawable.newblack : R.drawable.greyrounded);

            videotext.setTextColor(getResources().getColor(R.color.black));
            imagetext.setTextColor(getResources().getColor(gif ? R.color.black : R.color.white));
            giftext.setTextColor(getResources().getColor(gif ? R.color.white : R.color.black));

            super.onBackPressed();
        } else {
            // Deeper stacks pop without restyling the tabs.
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
