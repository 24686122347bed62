// Stand-in for FaceUnity beauty (obfuscated name of FURenderer, kept as written): setup only; no
// beauty filter is applied here.
package com.faceunity.nama;

import android.content.Context;

public class b {
    private static final b INSTANCE = new b();
    private boolean setup;

    public static b getInstance() {
        return INSTANCE;
    }

    public void setup(Context context) {
        setup = true;
    }
}
