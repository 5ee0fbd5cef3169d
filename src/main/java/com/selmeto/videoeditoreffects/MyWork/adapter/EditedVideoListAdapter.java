/*
 * Lists saved videos by file name and, on a tap, asks the system to play the named file. The list
 * holds bare names. Each name is resolved against VideoFragment.EDITED_VIDEOS_URI only when its
 * row is tapped. Playback goes out as an ACTION_VIEW intent with a generic video type, so Android
 * chooses the player.
 */
package com.selmeto.videoeditoreffects.MyWork.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.videoeditoreffects.R;
import com.selmeto.videoeditoreffects.fragment.VideoFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * One row per saved video name; tapping a row plays that file from VideoFragment's folder.
 */
public class EditedVideoListAdapter extends RecyclerView.Adapter<EditedVideoListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<String> mNames;

    public EditedVideoListAdapter(Context context, ArrayList<String> names) {
        mContext = context;
        mNames = names;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder looks up a TextView with id name, so video_row must contain one.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(mNames.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(VideoFragment.EDITED_VIDEOS_URI, mNames.get(position))), "video/*");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNames.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
