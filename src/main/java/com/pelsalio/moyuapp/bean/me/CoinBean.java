/*
 * One read-only int, total_coin, so it holds no fractional amounts.
 */
package com.pelsalio.moyuapp.bean.me;

public class CoinBean {

    private int total_coin;

    public int getTotal_coin() {
        return total_coin;
    }
}
