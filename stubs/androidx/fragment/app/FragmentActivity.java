// Stand-in for androidx.fragment.app.FragmentActivity (androidx fragment): an Activity whose support
// fragment manager wraps the platform's fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManager mSupportManager;

    public FragmentManager getSupportFragmentManager() {
        if (mSupportManager == null) mSupportManager = new FragmentManager(getFragmentManager());
        return mSupportManager;
    }
}
