/*
 * Lists the images and GIFs saved in the ExtractGif folder of public external storage as a
 * two-column grid, or shows empty text when there are none. The file list is built in the static
 * Share.al_my_photos_photo, which the adapter and both dialog actions index by the clicked
 * position. Tapping an item opens a dialog: its open action pushes OpenImage with the file path
 * under the imageuri argument on a back stack entry named sipResultFragment, and its share action
 * sends the file through the system chooser. Portrait is requested on creation and again on every
 * resume.
 */
package com.selmeto.videoeditoreffects.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.videoeditoreffects.MyWork.adapter.Adapter_ImageFolder;
import com.selmeto.videoeditoreffects.R;
import com.selmeto.videoeditoreffects.activity.MyworkActivity;
import com.selmeto.videoeditoreffects.share.DisplayMetricsHandler;
import com.selmeto.videoeditoreffects.share.Share;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;

public class GIFFragment extends Fragment {
    private static final String TAG = "TAG";
    View rootView;
    Context mContext;
    /**
     * Static, so one list serves every instance; initViews clears and refills it each time the
     * view is built.
     */
    public static ArrayList<File> al_my_photos = new ArrayList<File>();
    private File allFiles[];
    TextView nodatafound;
    Dialog dialog;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    public GIFFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.gifimage, container, false);
        mContext = getActivity();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {

        nodatafound = rootView.findViewById(R.id.nodatafound);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerViewLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        // Both lists are cleared before reading so that rebuilding the view, for example when the
        // back stack brings this fragment back, does not append duplicates.
        al_my_photos.clear();
        Share.al_my_photos_photo.clear();

        // The path resolves as a child of the public external storage root.
        File gifFolder = Environment.getExternalStoragePublicDirectory("/PictureVideoMaker/ExtractGif/");
        if (gifFolder.exists()) {

            allFiles = gifFolder.listFiles(new FilenameFilter()
            {
                @Override
                public boolean accept(File dir, String name)
                {
                    // Suffix matching is case-sensitive, so a file named photo.PNG or clip.GIF is
                    // left out.
                    return (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif"));
                }
            });

            // listFiles returns null if the folder cannot be read.
            if (allFiles != null && allFiles.length > 0) {
                int i;
                for (i = 0; i < allFiles.length; i++) {
                    al_my_photos.add(allFiles[i]);
                }
                // Sorts in descending order by File.compareTo, which compares path strings;
                // reversing the copy below leaves Share.al_my_photos_photo ascending. Example:
                // files b.gif and a.png give al_my_photos [b.gif, a.png] and
                // Share.al_my_photos_photo [a.png, b.gif].
                Collections.sort(al_my_photos, Collections.reverseOrder());
                Share.al_my_photos_photo.addAll(al_my_photos);
                Collections.reverse(Share.al_my_photos_photo);

                // The adapter gets the shared list, so every grid position is an index into
                // Share.al_my_photos_photo, as the click handlers below assume.
                Adapter_ImageFolder adapter_imageFolder = new Adapter_ImageFolder(mContext, Share.al_my_photos_photo,
                        new Adapter_ImageFolder.OnItemClickListener() {
                            @Override
                            public void onItemClick(View item, final int position) {

                                try {
                                    dialog = new Dialog(mContext);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dlg_share);
                                    // The dialog is 50 narrower than the width
                                    // DisplayMetricsHandler reports, and as tall as its content.
                                    dialog.getWindow().setLayout(DisplayMetricsHandler.getScreenWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(true);
                                    dialog.setCanceledOnTouchOutside(false);

                                    dialog.show();

                                    final TextView open = dialog.findViewById(R.id.open);
                                    final TextView share = dialog.findViewById(R.id.share);

                                    open.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            Log.e(TAG, "onClick:item ---- >  " + Uri.fromFile(Share.al_my_photos_photo.get(position)));

                                            OpenImage openImage = new OpenImage();

                                            Bundle bundle = new Bundle();

                                            // The argument is the file's full path as a plain
                                            // string, not a Uri.
                                            bundle.putString("imageuri", String.valueOf(Share.al_my_photos_photo.get(position)));

                                            openImage.setArguments(bundle);
                                            // Requires the host activity to be MyworkActivity,
                                            // whose container_body receives the new fragment.
                                            FragmentTransaction ft = ((MyworkActivity)mContext).getSupportFragmentManager().beginTransaction();
                                            // sipResultFragment is the entry name that
                                            // ImageDetailFragment and ImagePager pop back to
                                            // inclusively; the replace carries no tag, so the tag
                                            // lookups in MyworkActivity.replaceFragment never
                                            // match this fragment.
                                            ft.addToBackStack("sipResultFragment");
                                            ft.replace(R.id.container_body, openImage);
                                            ft.commit();
                                            dialog.dismiss();

                                        }
                                    });

                                    share.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                Intent i = new Intent(Intent.ACTION_SEND);
                                                i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                                                i.setType("image/*");
                                                i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Share.al_my_photos_photo.get(position)));
                                                startActivity(Intent.createChooser(i, "Share Picture"));

                                                dialog.dismiss();

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });


                                } catch (Exception e) {
                                    e.getMessage();
                                }

                            }

                        });

                recyclerView.setAdapter(adapter_imageFolder);
            } else {
                // The folder exists but holds no matching files, so the grid is hidden and the
                // empty text shown.
                recyclerView.setVisibility(View.GONE);
                nodatafound.setVisibility(View.VISIBLE);
            }
        } else {
            // The empty-state text also appears when the folder is missing.
            recyclerView.setVisibility(View.GONE);
            nodatafound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
