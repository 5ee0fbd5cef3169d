/*
 * Shows one cell per folder of extracted frames and opens a folder on tap. Two lists, one of names
 * and one of thumbnail paths, are read side by side by position. A tap builds an
 * ImageDetailFragment whose "imageuri" argument names the folder. It then swaps that fragment into
 * MyworkActivity's container_body on the back stack. The context must therefore be a
 * MyworkActivity, and the thumbnail list must be at least as long as the name list.
 */
package com.selmeto.videoeditoreffects.MyWork.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmeto.videoeditoreffects.R;
import com.selmeto.videoeditoreffects.activity.MyworkActivity;
import com.selmeto.videoeditoreffects.fragment.ImageDetailFragment;
import com.selmeto.videoeditoreffects.fragment.ImageFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * One cell per folder of extracted frames: its thumbnail and name. Tapping a cell opens the
 * folder's frames in ImageDetailFragment.
 */
public class ExtractedImagesFolderListAdapter extends RecyclerView.Adapter<ExtractedImagesFolderListAdapter.ViewHolder> {

    Context mContext;
    /**
     * Entry i here and entry i in mThumbnails describe the same folder. Only this list's size sets
     * the item count.
     */
    ArrayList<String> mNames;
    ArrayList<String> mThumbnails;

    public ExtractedImagesFolderListAdapter(Context context, ArrayList<String> names, ArrayList<String> thumbnails) {
        mContext = context;
        mNames = names;
        mThumbnails = thumbnails;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.folder_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(mNames.get(position));
        // Thumbnail entries are file paths, wrapped in File before Glide loads them.
        Glide.with(mContext).load(new File(mThumbnails.get(position))).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageDetailFragment imageDetailFragment = new ImageDetailFragment();
                Bundle bundle = new Bundle();
                // The folder name is appended with no separator. The result names the folder only
                // when EXTRACTED_IMAGES_URI already ends in one; for example, a root ending in "/"
                // plus "clip1" gives ".../clip1".
                bundle.putString("imageuri", ImageFragment.EXTRACTED_IMAGES_URI + mNames.get(position));
                imageDetailFragment.setArguments(bundle);

                // The cast ties this adapter to MyworkActivity; with any other Context, a tap ends
                // in ClassCastException.
                FragmentTransaction ft = ((MyworkActivity) mContext).getSupportFragmentManager().beginTransaction();
                // An inclusive pop by name removes all consecutive back-stack entries with that
                // name. The frame screen and the pager are both pushed as "sipResultFragment", so
                // Back from either one returns straight to this list, as ImageTabTest checks.
                ft.addToBackStack("sipResultFragment");
                // replace takes the current fragment out of container_body, and popping this entry
                // puts it back.
                ft.replace(R.id.container_body, imageDetailFragment);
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
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);
            name = itemView.findViewById(R.id.name);
        }
    }
}
