// Stand-in for ScaleTransitionPagerTitleView (MagicIndicator's sample title, which the callers import
// from this package): a SimplePagerTitleView shown at full size when selected and at 75% otherwise.
package net.lucode.hackware.magicindicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
