// Stand-in for com.vanniktech.emoji.EmojiEditText (vanniktech Emoji): an EditText; emoji are the
// platform font's own.
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiEditText extends EditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
