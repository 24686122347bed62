/*
 * Carries a list of image strings; getImages returns the same list object the constructor
 * received.
 */
package com.pelsalio.moyuapp.event;

import java.util.ArrayList;
import java.util.List;

public class CompressHeadEvent {

    private ArrayList<String> images;

    public CompressHeadEvent(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
