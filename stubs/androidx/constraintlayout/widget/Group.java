// Stand-in for androidx.constraintlayout.widget.Group (androidx constraintlayout): an empty view whose
// visibility is given to the sibling views named in its app:constraint_referenced_ids (read by name).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends View {
    private String mReferencedIds;

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) mReferencedIds = attrs.getAttributeValue(i);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyVisibility();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Only visibility is handed on here. The library's Group also passes a set elevation to the
     * referenced views, and lets its ids be set from code.
     */
    private void applyVisibility() {
        if (mReferencedIds == null || !(getParent() instanceof View)) return;
        for (String name : mReferencedIds.split(",")) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            View view = id == 0 ? null : ((View) getParent()).findViewById(id);
            if (view != null) view.setVisibility(getVisibility());
        }
    }
}
