// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (androidx constraintlayout): a
// RelativeLayout whose children's app:layout_constraint<Side>_to<Side>Of attributes (read by name;
// "parent" is 0) become RelativeLayout rules. A child held on both sides of an axis stretches
// between them when its size is 0dp or match_parent; otherwise it is placed between them by its
// bias (0.5 unless app:layout_constraintHorizontal_bias / Vertical_bias says).
// Chains, ratios and guidelines are not handled.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.List;

public class ConstraintLayout extends RelativeLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i).getLayoutParams() instanceof LayoutParams)) continue;
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            if (lp.leftMargin == lp.mShifted[0]) lp.leftMargin -= lp.mShift[0];
            if (lp.topMargin == lp.mShifted[1]) lp.topMargin -= lp.mShift[1];
            lp.mShift[0] = lp.mShift[1] = 0;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int pass = 0; pass < 3 && centre(); pass++) super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Lays the children out where RelativeLayout puts them, then moves each child that is held on
     * both sides of an axis to its biased place between them, through an extra start margin (so
     * that the views placed relative to it follow). True if any moved.
     */
    private boolean centre() {
        boolean laidOut = false, moved = false;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE || !(c.getLayoutParams() instanceof LayoutParams)) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            for (int a = 0; a < 2; a++) {
                if (!lp.mCenter[a]) continue;
                if (!laidOut) super.onLayout(false, 0, 0, getMeasuredWidth(), getMeasuredHeight());
                laidOut = true;
                int from = edge(lp, a) + (a == 0 ? lp.leftMargin : lp.topMargin) - lp.mShift[a];
                int to = edge(lp, a + 2) - (a == 0 ? lp.rightMargin : lp.bottomMargin);
                int size = a == 0 ? c.getMeasuredWidth() : c.getMeasuredHeight();
                int delta = from + Math.round((to - from - size) * (a == 0 ? lp.horizontalBias : lp.verticalBias))
                        - (a == 0 ? c.getLeft() : c.getTop());
                if (delta == 0) continue;
                lp.mShift[a] += delta;
                lp.mShifted[a] = a == 0 ? (lp.leftMargin += delta) : (lp.topMargin += delta);
                moved = true;
            }
        }
        return moved;
    }

    /** Position of the anchor line that side (0 left, 1 top, 2 right, 3 bottom) of a child is held to. */
    private int edge(LayoutParams lp, int side) {
        int[] parent = {getPaddingLeft(), getPaddingTop(),
                getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom()};
        for (int i = 0; lp.mAnchor[side] != 0 && i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getId() == lp.mAnchor[side]) {
                return new int[]{v.getLeft(), v.getTop(), v.getRight(), v.getBottom()}[lp.mEdge[side]];
            }
        }
        return parent[lp.mEdge[side]];
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        private static final List<String> SIDES = Arrays.asList("Left", "Top", "Right", "Bottom", "Start", "End");
        private static final int[] ALIGN_PARENT = {ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM};
        private static final int[] ALIGN = {ALIGN_LEFT, ALIGN_TOP, ALIGN_RIGHT, ALIGN_BOTTOM};
        private static final int[] NEXT_TO = {RIGHT_OF, BELOW, LEFT_OF, ABOVE};

        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        /** Per side (left, top, right, bottom): anchor id (0 = parent, -1 = none) and its edge. */
        final int[] mAnchor = {-1, -1, -1, -1};
        final int[] mEdge = new int[4];
        final boolean[] mCenter = new boolean[2];
        /** Extra start margins that centre() added at the last measure, and the margins it left. */
        final int[] mShift = new int[2];
        final int[] mShifted = new int[2];

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int to = name.indexOf("_to");
                if (name.equals("layout_constraintHorizontal_bias")) {
                    horizontalBias = attrs.getAttributeFloatValue(i, 0.5f);
                } else if (name.equals("layout_constraintVertical_bias")) {
                    verticalBias = attrs.getAttributeFloatValue(i, 0.5f);
                } else if (name.equals("layout_constraintBaseline_toBaselineOf")) {
                    if (attrs.getAttributeResourceValue(i, 0) != 0) addRule(ALIGN_BASELINE, attrs.getAttributeResourceValue(i, 0));
                } else if (name.startsWith("layout_constraint") && to > 0 && name.endsWith("Of")) {
                    int side = side(name.substring(17, to)), edge = side(name.substring(to + 3, name.length() - 2));
                    if (side >= 0 && edge >= 0) {
                        mAnchor[side] = attrs.getAttributeResourceValue(i, 0);
                        mEdge[side] = edge;
                    }
                }
            }
            width = axis(0, width);
            height = axis(1, height);
        }

        private static int side(String name) {
            int i = SIDES.indexOf(name);
            return i < 4 ? i : (i - 4) * 2;
        }

        private int axis(int a, int size) {
            boolean both = mAnchor[a] != -1 && mAnchor[a + 2] != -1;
            mCenter[a] = both && size != 0 && size != MATCH_PARENT;
            for (int s = a; s <= a + 2; s += 2) {
                int anchor = mAnchor[s];
                if (anchor == -1 || (s > a && mCenter[a])) continue;
                if (mEdge[s] == s) addRule(anchor == 0 ? ALIGN_PARENT[s] : ALIGN[s], anchor == 0 ? TRUE : anchor);
                else if (anchor != 0) addRule(NEXT_TO[s], anchor);
            }
            return size == 0 && !both ? WRAP_CONTENT : size;
        }
    }
}
