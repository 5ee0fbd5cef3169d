/*
 * Shows the strings in the static images list as swipeable pages through the my_image_slider
 * adapter. While resumed, the back key on its root view pops the back stack through the entry
 * named sipResultFragment.
 */
package com.selmeto.videoeditoreffects.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selmeto.videoeditoreffects.MyWork.viewpager.my_image_slider;
import com.selmeto.videoeditoreffects.R;

import java.util.ArrayList;

public class ImagePager extends Fragment implements View.OnClickListener {

    private static final String TAG = "ImageDetailFragment";

    View rootView;
    Context mContext;
    /**
     * Static, and set to the page count each time a view is built.
     */
    private static int NUM_PAGES = 0;
    private ViewPager myviewpager;
    /**
     * Static and read when the view is built, so it must hold a non-null list before this fragment
     * is shown.
     */
    public static ArrayList<String> images;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.my_imagepager, container, false);
        mContext = getActivity();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        init(rootView);
        return rootView;
    }

    private void init(View rootView) {

        myviewpager = rootView.findViewById(R.id.Image_pager);
        my_image_slider myAdapter = new my_image_slider(mContext, images);
        myviewpager.setAdapter(myAdapter);
        NUM_PAGES = images.size();

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The view must hold focus for its key listener to receive the back key; the listener is
        // set again on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener

                    onBack();

                    return true;
                }
                return false;
            }
        });
    }

    public void onBack() {
        // Removes the topmost sipResultFragment entry and every entry above it; with no such
        // entry, nothing is popped.
        getActivity().getSupportFragmentManager().popBackStack("sipResultFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
