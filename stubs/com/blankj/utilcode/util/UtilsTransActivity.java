// Stand-in for blankj utilcode (UtilsTransActivity): the screen a permission request runs on.
package com.blankj.utilcode.util;

import android.app.Activity;

public class UtilsTransActivity extends Activity {
}
