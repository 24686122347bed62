// Stand-in for RongCloud IMLib's RongCommonDefine: which way a history query reads from its time
// (FRONT = older messages, BEHIND = newer ones).
package io.rong.imlib;

public class RongCommonDefine {
    public enum GetMessageDirection {
        BEHIND, FRONT
    }
}
