// Stand-in for vanniktech Emoji (iOS set): the platform's own emoji glyphs are used.
package com.vanniktech.emoji.ios;

import com.vanniktech.emoji.EmojiProvider;

public class IosEmojiProvider implements EmojiProvider {
}
