// Stand-in for the lcw ImagePicker crop screen (SingleCropActivity): no cropping here; it hands the
// image path back unchanged with RESULTTCODE.
package com.lcw.library.imagepicker.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SingleCropActivity extends Activity {
    public static final String PATH = "path";
    public static final int REQUESTCODE = 1001;
    public static final int RESULTTCODE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(PATH);
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULTTCODE, new Intent().putExtra(PATH, path));
        }
        finish();
    }
}
