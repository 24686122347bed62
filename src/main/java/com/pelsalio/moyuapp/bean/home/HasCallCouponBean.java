/*
 * One read-only int, free_call_coupon, which is 0 until filled.
 */
package com.pelsalio.moyuapp.bean.home;

public class HasCallCouponBean {

    private int free_call_coupon;

    public int getFree_call_coupon() {
        return free_call_coupon;
    }
}
