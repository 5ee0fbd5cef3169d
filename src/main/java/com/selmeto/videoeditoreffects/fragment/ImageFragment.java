/*
 * Lists every entry of the ExtractVideoImages folder on external storage as a two-column staggered
 * grid of folder names with thumbnail paths, or shows no-data text when the folder is empty.
 * GetFolders fills both the name list and imgArray in one pass, and initRecyclerView hands both to
 * ExtractedImagesFolderListAdapter.
 */
package com.selmeto.videoeditoreffects.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selmeto.videoeditoreffects.MyWork.adapter.ExtractedImagesFolderListAdapter;
import com.selmeto.videoeditoreffects.R;

import java.io.File;
import java.util.ArrayList;

public class ImageFragment extends Fragment implements View.OnClickListener {

    View rootView;
    private static final String TAG = "ImageFragment";
    /**
     * Ends in a slash, so appending a folder name and a file name yields a full path; computed
     * once when the class loads.
     */
    public static final String EXTRACTED_IMAGES_URI = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PictureVideoMaker/ExtractVideoImages/";

    Context mContext;
    /**
     * Thumbnail paths, filled only by GetFolders.
     */
    ArrayList<String> imgArray = new ArrayList<>();
    private ArrayList<String> mListOfImageFolders = new ArrayList<String>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.imagelayout, container, false);
        mContext = getActivity();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must run before initRecyclerView, because it also rebuilds imgArray.
        mListOfImageFolders = GetFolders(EXTRACTED_IMAGES_URI);

        TextView tvNodataPresent = rootView.findViewById(R.id.tv_no_data_present);

        if (mListOfImageFolders.isEmpty()) {
            tvNodataPresent.setVisibility(View.VISIBLE);
        } else {
            initRecyclerView(rootView);
        }


        return rootView;
    }

    @Override
    public void onClick(View view) {

    }

    private void initRecyclerView(View v){
        Log.d(TAG, "initRecyclerView: init recyclerview.");

        RecyclerView recyclerView = v.findViewById(R.id.rv_extracted_images_list);
        // mListOfImageFolders and imgArray line up by index: entry i of each belongs to the
        // same folder.
        ExtractedImagesFolderListAdapter adapter = new ExtractedImagesFolderListAdapter(mContext,this.mListOfImageFolders,this.imgArray);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Creates srcPath if missing, then returns the names of its entries, or none if it cannot be
     * listed; imgArray is refilled to match.
     */
    public ArrayList<String> GetFolders(String srcPath) {

        ArrayList<String> folders = new ArrayList<>();
        // Cleared first so that repeated calls keep imgArray the same length as the returned list.
        imgArray.clear();
        File path = new File(srcPath);
        path.mkdirs();
        File[] fns = path.listFiles();
        if (fns == null) {
            return folders;
        }

        for (File file : fns) {
            // Plain files in the folder are listed too, since nothing checks for directories.
            // Example: a folder clip1 adds clip1 here and
            // .../PictureVideoMaker/ExtractVideoImages/clip1/extracted_image001.jpg to imgArray;
            // the image file itself is not checked for existence.
            folders.add(file.getName());

            // First extracted frame of each folder serves as its thumbnail
            imgArray.add(EXTRACTED_IMAGES_URI+file.getName()+"/extracted_image001.jpg");
        }

        Log.e("TAG", "GetFolders:--> " + imgArray.toString());

        return folders;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
