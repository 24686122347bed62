// Stand-in for androidx.fragment.app.Fragment (androidx fragment): the platform's android.app.Fragment.
// The platform's getChildFragmentManager() is final and returns the platform type, so the androidx
// one is getSupportChildFragmentManager().
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    private FragmentManager mChildManager;

    public Fragment() {
    }

    public final FragmentManager getSupportChildFragmentManager() {
        android.app.FragmentManager child = getChildFragmentManager();
        if (mChildManager == null || mChildManager.mManager != child) mChildManager = new FragmentManager(child);
        return mChildManager;
    }
}
