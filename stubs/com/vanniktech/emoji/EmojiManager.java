// Stand-in for vanniktech Emoji (EmojiManager): keeps the installed provider.
package com.vanniktech.emoji;

public class EmojiManager {
    private static EmojiProvider provider;

    public static void install(EmojiProvider emojiProvider) {
        provider = emojiProvider;
    }
}
