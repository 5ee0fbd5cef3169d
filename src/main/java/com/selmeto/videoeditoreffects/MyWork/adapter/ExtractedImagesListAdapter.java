/*
 * Shows the frames inside one folder as image cells and opens a pager over them on tap. Each
 * cell's file is the folder joined with one frame name. A tap rebuilds ImagePager.images as the
 * full paths of every frame in list order. It then pushes a new ImagePager into MyworkActivity's
 * container_body. The static list is the only way the paths reach the pager, so it has to be
 * filled before the transaction commits.
 */
package com.selmeto.videoeditoreffects.MyWork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmeto.videoeditoreffects.R;
import com.selmeto.videoeditoreffects.activity.MyworkActivity;
import com.selmeto.videoeditoreffects.fragment.ImagePager;

import java.io.File;
import java.util.ArrayList;

/**
 * One cell per frame of a folder; tapping a frame pages through all of the folder's frames in
 * ImagePager.
 */
public class ExtractedImagesListAdapter extends RecyclerView.Adapter<ExtractedImagesListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<String> mNames;
    String mFolder;

    public ExtractedImagesListAdapter(Context context, ArrayList<String> names, String folder) {
        mContext = context;
        mNames = names;
        mFolder = folder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.image_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext).load(new File(mFolder, mNames.get(position))).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap assigns a new list, so no paths from an earlier folder remain. The
                // pager reads this static field, not fragment arguments.
                ImagePager.images = new ArrayList<>();
                // Paths follow mNames, not the tapped cell. For example, names
                // extracted_image001.jpg and extracted_image002.jpg in clip1 give
                // clip1/extracted_image001.jpg and then clip1/extracted_image002.jpg, whichever
                // frame was tapped.
                for (String name : mNames) {
                    ImagePager.images.add(new File(mFolder, name).getPath());
                }

                FragmentTransaction ft = ((MyworkActivity) mContext).getSupportFragmentManager().beginTransaction();
                // This uses the same back-stack name as the folder list's entry, so one inclusive
                // pop of that name leaves the frame grid and the pager together.
                ft.addToBackStack("sipResultFragment");
                ft.replace(R.id.container_body, new ImagePager());
                ft.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNames.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // image_cell inflates to a bare ImageView, the same layout that Adapter_ImageFolder
            // casts.
            image = (ImageView) itemView;
        }
    }
}
