/*
 * Supplies ViewPager pages, each an ImageView inflated from image_full and filled by Glide from
 * one file path. instantiateItem creates a page, adds it to the container and returns the view
 * itself as the page's key. isViewFromObject matches views to keys by identity. destroyItem
 * removes that same view when the pager drops the page.
 */
package com.selmeto.videoeditoreffects.MyWork.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.selmeto.videoeditoreffects.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One full-size image a page, from the given file paths.
 */
public class my_image_slider extends PagerAdapter {

    Context mContext;
    ArrayList<String> mImages;

    public my_image_slider(Context context, ArrayList<String> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the very view it added to the container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The root of image_full must be an ImageView for this cast; OpenImage inflates the same
        // layout.
        ImageView image = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.image_full, container, false);
        Glide.with(mContext).load(new File(mImages.get(position))).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
