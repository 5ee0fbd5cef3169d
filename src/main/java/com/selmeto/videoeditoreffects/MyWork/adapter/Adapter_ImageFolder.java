/*
 * Binds a list of files to image cells in a RecyclerView, loading each file with Glide and passing
 * taps to a listener the caller supplies. The adapter keeps the caller's list by reference, so
 * that list's size sets the cell count, and changes to it show only after the RecyclerView is told
 * to rebind.
 */
package com.selmeto.videoeditoreffects.MyWork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmeto.videoeditoreffects.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One cell per saved image or GIF; a tap is handed to the listener with the cell and its position.
 */
public class Adapter_ImageFolder extends RecyclerView.Adapter<Adapter_ImageFolder.ViewHolder> {

    /**
     * Gets the tapped cell's view and the position it was bound at. Everything a tap does is left
     * to the implementer.
     */
    public interface OnItemClickListener {
        void onItemClick(View item, int position);
    }

    Context mContext;
    ArrayList<File> mFiles;
    OnItemClickListener mListener;

    public Adapter_ImageFolder(Context context, ArrayList<File> files, OnItemClickListener listener) {
        mContext = context;
        mFiles = files;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder casts the root of image_cell straight to ImageView, so that layout's root
        // must stay an ImageView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.image_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide loads the file off the main thread and picks a decoder from the file's contents,
        // so an animated GIF and a still image can share the same cell.
        Glide.with(mContext).load(mFiles.get(position)).into(holder.image);
        // The listener is set again on every bind because a recycled cell may last have shown
        // another position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }
}
