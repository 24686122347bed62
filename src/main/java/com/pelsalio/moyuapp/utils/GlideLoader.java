/*
 * Adapts the image picker's ImageLoader to ImageLoadeUtils: thumbnails are center-cropped and
 * previews keep the view's scale type. Clearing the memory cache does nothing, so ImageLoadeUtils
 * keeps its cached bitmaps.
 */
package com.pelsalio.moyuapp.utils;

import android.widget.ImageView;

import com.lcw.library.imagepicker.utils.ImageLoader;

/** The image picker's loader, through ImageLoadeUtils. */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        ImageLoadeUtils.loadLocalityImageCenterCrop(imageView.getContext(), imagePath, imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        ImageLoadeUtils.loadImage(imageView.getContext(), imagePath, imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
