/*
 * Wraps a view that must itself be an ImageView, and exposes it as imageView for the banner
 * adapter to load images into.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
