// Stand-in for FaceUnity beauty (FURenderer): setup only; no beauty filter is applied here.
package com.faceunity.nama;

import android.content.Context;

public class FURenderer {
    private static final FURenderer INSTANCE = new FURenderer();
    private boolean setup;

    public static FURenderer getInstance() {
        return INSTANCE;
    }

    public void setup(Context context) {
        setup = true;
    }
}
