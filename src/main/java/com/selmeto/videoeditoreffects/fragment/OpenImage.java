/*
 * Fragment that loads the file named by its "imageuri" argument into the image_full layout with
 * Glide, locks the activity to portrait and takes over the Back key. On resume it makes its root
 * view focusable and focused so that its key listener receives Back. It turns Back into a named
 * pop of the "sipResultFragment" entries.
 */
package com.selmeto.videoeditoreffects.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.selmeto.videoeditoreffects.R;

import java.io.File;

/**
 * Shows the image or GIF whose path is passed in the "imageuri" argument, full size.
 */
public class OpenImage extends Fragment {

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.image_full, container, false);
        // Portrait is set here and again in onResume, so it also holds when this screen comes back
        // into view.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The arguments must hold "imageuri". Glide decodes by file contents, so a GIF plays as an
        // animation here, as GifTabTest checks.
        Glide.with(this).load(new File(getArguments().getString("imageuri"))).into((ImageView) rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // An OnKeyListener receives keys only while its view has focus. Without focus, Back would
        // go to the activity's default handling instead of onBack.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release runs onBack, so one press pops once. Returning true on it stops
                // the activity from handling the same Back again.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBack();
                    return true;
                }
                return false;
            }
        });
    }

    public void onBack() {
        // Returns to the GIF list that opened this screen, as ImagePager and ImageDetailFragment do.
        getActivity().getSupportFragmentManager().popBackStack("sipResultFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
