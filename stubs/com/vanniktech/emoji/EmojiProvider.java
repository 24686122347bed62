// Stand-in for vanniktech Emoji: the emoji set that EmojiManager.install takes.
package com.vanniktech.emoji;

public interface EmojiProvider {
}
