/*
 * A titled screen for choosing love tags. Its starter can pass the tags already chosen as a
 * string-list extra named tags.
 */
package com.pelsalio.moyuapp.ui.home;

import android.content.Context;
import android.content.Intent;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing my love tags.
 */
public class LoveTagsActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "恋爱标签";
    }

    /** tags: the tags chosen so far, or null. */
    public static void toActivity(Context context, List<String> tags) {
        Intent intent = new Intent(context, LoveTagsActivity.class);
        // The list is copied into an ArrayList because the extra needs one. With null, no tags
        // extra is added at all.
        if (tags != null) intent.putStringArrayListExtra("tags", new ArrayList<>(tags));
        context.startActivity(intent);
    }
}
