/*
 * One read-only int, result, which is 0 until filled.
 */
package com.pelsalio.moyuapp.bean.me;

public class CancelBean {

    private int result;

    public int getResult() {
        return result;
    }
}
