/*
 * Shows the entries of one directory, whose path arrives in the imageuri argument, as a two-column
 * staggered grid, or shows no-data text when the directory is empty. The entry names and the
 * directory path are both handed to ExtractedImagesListAdapter. While resumed, the fragment's root
 * view takes focus and treats the back key as a pop of the back stack through the entry named
 * sipResultFragment.
 */
package com.selmeto.videoeditoreffects.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selmeto.videoeditoreffects.MyWork.adapter.ExtractedImagesListAdapter;
import com.selmeto.videoeditoreffects.R;

import java.io.File;
import java.util.ArrayList;

public class ImageDetailFragment extends Fragment implements View.OnClickListener {

    View rootView;
    private ArrayList<String> mListOfExtractedImages = new ArrayList<String>();private static final String TAG = "ImageDetailFragment";
    private static String EXTRACTED_IMAGES_URI = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PictureVideoMaker/ExtractVideoImages/";

    Context mContext;
    String imageUrl;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_extracted_images, container, false);
        mContext = getActivity();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Requires arguments holding imageuri; when no bundle was set, getArguments returns null
        // and this line throws.
        imageUrl = getArguments().getString("imageuri");

        // Only bare names are kept, without the directory, so the adapter also receives imageUrl.
        mListOfExtractedImages = GetFolders(imageUrl);

        TextView tvNodataPresent = rootView.findViewById(R.id.tv_no_data_present);

        if (mListOfExtractedImages.isEmpty()) {
            tvNodataPresent.setVisibility(View.VISIBLE);
        } else {
            initRecyclerView(rootView);
        }

        return rootView;
    }

    @Override
    public void onClick(View view) {

    }

    private void initRecyclerView(View v) {

        Log.d(TAG, "initRecyclerView: init recyclerview.");

        RecyclerView recyclerView = v.findViewById(R.id.rv_extracted_images_list);
        ExtractedImagesListAdapter adapter = new ExtractedImagesListAdapter(mContext,this.mListOfExtractedImages,this.imageUrl);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    /**
     * mkdirs creates the directory when it is missing, so a missing path lists as empty. listFiles
     * gives no order guarantee, so the grid follows the file system's order, and subfolders are
     * listed alongside files.
     */
    public ArrayList<String> GetFolders(String srcPath) {

        ArrayList<String> folders = new ArrayList<>();
        File path = new File(srcPath);
        // An empty directory, or one that cannot be listed, gives an empty list.
        path.mkdirs();
        File[] fns = path.listFiles();
        if (fns == null) {
            return folders;
        }

        for (File file : fns) {
            folders.add(file.getName());
        }

        return folders;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The key listener only receives events while the view has focus, hence the focus calls;
        // the listener is set again on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is consumed; the press passes through.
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
        // Pops the topmost entry named sipResultFragment and every entry above it; if no entry has
        // that name, nothing is popped. Example: [Video, GIF, sipResultFragment] becomes [Video,
        // GIF].
        getActivity().getSupportFragmentManager().popBackStack("sipResultFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
