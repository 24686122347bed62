// Stand-in for androidx.fragment.app.FragmentManager (androidx fragment): wraps the platform's
// android.app.FragmentManager, which the stand-in pager adapters add their fragments to.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager mManager;

    FragmentManager(android.app.FragmentManager manager) {
        mManager = manager;
    }
}
