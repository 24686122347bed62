package com.pelsalio.moyuapp.listener;

/** Result of asking how many free call coupons the user holds. */
public interface CouponCallback {
    void onError();

    void onSuccess(int couponNum);
}
