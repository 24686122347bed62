// Stand-in for androidx.appcompat.app.AppCompatActivity (androidx appcompat): a FragmentActivity;
// the platform's own action bar and theme stand in for AppCompat's.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
