// Stand-in for XPopup: the show animations a popup can ask for.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromBottom
}
