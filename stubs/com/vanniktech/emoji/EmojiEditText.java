// Stand-in for com.vanniktech.emoji.EmojiEditText (vanniktech Emoji): an EditText; emoji are the
// platform font's own, drawn at the emoji size once one is set.
package com.vanniktech.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiEditText extends EditText {
    private int mEmojiSize;

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Size of the emoji in pixels. */
    public void setEmojiSize(int pixels) {
        mEmojiSize = pixels;
        sizeEmoji(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (lengthAfter > 0) sizeEmoji(getText());
    }

    /** Puts a size span on each emoji (a code point outside the basic plane, or a symbol) without one. */
    private void sizeEmoji(Editable text) {
        if (mEmojiSize <= 0 || text == null) return;
        for (int i = 0; i < text.length(); ) {
            int codePoint = Character.codePointAt(text, i);
            int end = i + Character.charCount(codePoint);
            boolean emoji = codePoint >= 0x1F000 || Character.getType(codePoint) == Character.OTHER_SYMBOL;
            if (emoji && text.getSpans(i, end, AbsoluteSizeSpan.class).length == 0) {
                text.setSpan(new AbsoluteSizeSpan(mEmojiSize), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = end;
        }
    }
}
