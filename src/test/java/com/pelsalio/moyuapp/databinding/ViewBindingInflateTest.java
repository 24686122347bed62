/*
 * Inflates each listed view binding through its static inflate method into a fresh parent. It
 * checks that the root is attached and has the type getRoot declares, and that every public field
 * holds a view of its type which findViewById under the root returns for its id. A second test
 * checks that the user detail layout's include is a NestedScrollView child of the root that the
 * center binding can bind to.
 */
package com.pelsalio.moyuapp.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates one binding per kind of layout root through its real inflate method. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingInflateTest {
    private static final Class<?>[] BINDINGS = {
            ActivitySweetSettingBinding.class,       // LinearLayout root
            FragmentLoginCompleteSexBinding.class,   // ConstraintLayout root
            ItemPayOfTypeBinding.class,              // RelativeLayout root
            ItemSystemHeartViewBinding.class,        // FrameLayout root
            ItemSweetMoneyBinding.class,             // ConstraintLayout root that is also a field (cl_main)
            ItemSweetPraiseSmallBinding.class,       // the root is the only view (iv_head)
            ActivityZhongTuoGetnLayoutBinding.class, // RecyclerView root, no fields
            ActivitySweetUserDetailBinding.class,    // FlexibleLayout root including another layout
    };

    @Test
    public void inflateFindsEveryFieldWithItsType() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (Class<?> c : BINDINGS) {
            String name = c.getSimpleName();
            FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
            // Passing true attaches the root to the parent, so it must be the parent's first
            // child.
            ViewBinding binding = (ViewBinding) c
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, true);
            View root = binding.getRoot();
            assertSame(name, parent.getChildAt(0), root);
            assertTrue(name, c.getMethod("getRoot").getReturnType().isInstance(root));
            // For a binding with no public fields, only the root checks run.
            for (Field f : c.getFields()) {
                Object view = f.get(binding);
                assertNotNull(name + "." + f.getName(), view);
                assertTrue(name + "." + f.getName(), f.getType().isInstance(view));
                // The same view must come back for its id, so a field whose id also appears
                // earlier under the root fails; a root that is itself a field, as cl_main, passes
                // because findViewById checks the view itself first.
                assertSame(name + "." + f.getName(), view, root.findViewById(((View) view).getId()));
            }
        }
    }

    @Test
    public void userDetailIncludesTheCenterLayout() {
        ActivitySweetUserDetailBinding detail = ActivitySweetUserDetailBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        View scroll = detail.getRoot().findViewById(R.id.scroll);
        assertTrue(scroll instanceof NestedScrollView);
        assertSame(detail.getRoot(), scroll.getParent());

        // Binding the included root reuses views that are already inflated, so its fields are the
        // detail layout's own views.
        ActivitySweetUserDetailCenterBinding center = ActivitySweetUserDetailCenterBinding.bind(scroll);
        assertSame(scroll, center.getRoot());
        assertSame(center.tvUsername, detail.getRoot().findViewById(R.id.tv_username));
    }
}
