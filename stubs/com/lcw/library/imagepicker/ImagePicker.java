// Stand-in for lcw ImagePicker (ImagePicker): start() opens ImagePickerActivity, which shows no grid
// and answers at once: the files given through setImagePaths (up to maxCount) as "selectItems",
// else RESULT_CANCELED.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static final ImagePicker INSTANCE = new ImagePicker();
    private int maxCount = 1;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /**
     * The title and the show and type options are ignored here; the library's picker uses them on
     * its screen.
     */
    public ImagePicker setTitle(String title) {
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        return this;
    }

    public ImagePicker showImage(boolean show) {
        return this;
    }

    public ImagePicker showVideo(boolean show) {
        return this;
    }

    public ImagePicker setSingleType(boolean single) {
        return this;
    }

    public ImagePicker setShowOriginal(boolean show) {
        return this;
    }

    public ImagePicker setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    /**
     * The library only preselects these in its grid; here they become the answer.
     */
    public ImagePicker setImagePaths(ArrayList<String> paths) {
        imagePaths = paths == null ? new ArrayList<>() : paths;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        ArrayList<String> chosen = new ArrayList<>(imagePaths.subList(0, Math.min(Math.max(maxCount, 0), imagePaths.size())));
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putStringArrayListExtra(EXTRA_SELECT_IMAGES, chosen);
        activity.startActivityForResult(intent, requestCode);
    }
}
