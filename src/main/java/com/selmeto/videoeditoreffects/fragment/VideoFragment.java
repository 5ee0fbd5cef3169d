/*
 * Lists the entry names of a fixed folder on external storage and shows them in a vertical
 * RecyclerView, or reveals a no-data label when there are none. onCreateView inflates the layout,
 * locks the activity to portrait, reads the folder through GetFolders and then picks one of the
 * two displays. GetFolders creates the folder if it is missing, so a first run shows the label.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.videoeditoreffects.MyWork.adapter.EditedVideoListAdapter;
import com.selmeto.videoeditoreffects.R;

import java.io.File;
import java.util.ArrayList;

public class VideoFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "VideoFragment";
    private ArrayList<String> mListOfEditedVideos= new ArrayList<>();
    /**
     * Built once when the class loads; it is public, static and not final, so every instance reads
     * the same path.
     */
    public static String EDITED_VIDEOS_URI=Environment.getExternalStorageDirectory().getAbsolutePath()+"/PictureVideoMaker/EditVideo/";
    View rootView;
    Context mContext;
    public VideoFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.videolayout, container, false);
        mContext=getActivity();
        TextView tv_no_data_present=rootView.findViewById(R.id.tv_no_data_present);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mListOfEditedVideos=GetFolders(EDITED_VIDEOS_URI);
        // When the list is empty, the RecyclerView never gets a layout manager or adapter.
        if(!mListOfEditedVideos.isEmpty()) {
            initRecyclerView(rootView);
        }else{
            tv_no_data_present.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    private void initRecyclerView(View rootView) {
        Log.d(TAG, "initRecyclerView: init recyclerview.");

        RecyclerView recyclerView = rootView.findViewById(R.id.rv_edited_video_list);

        EditedVideoListAdapter adapter = new EditedVideoListAdapter(mContext, mListOfEditedVideos);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Returns bare names, not paths, for files and subfolders alike, in whatever order listFiles
     * gives. For example, a folder holding a.mp4 and b.mp4 yields those two names. The result of
     * mkdirs is ignored.
     */
    public ArrayList<String> GetFolders(String srcPath){
        ArrayList<String> al_folder=new ArrayList<>();
        File fFolder = new File(srcPath);
        fFolder.mkdirs();
        File[] fList = fFolder.listFiles();
        // listFiles() returns null when the folder can't be read
        if (fList == null) {
            return al_folder;
        }
        for (File file : fList) {
            al_folder.add(file.getName());
        }
        return al_folder;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
