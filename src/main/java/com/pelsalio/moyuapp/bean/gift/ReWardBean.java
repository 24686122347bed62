/*
 * Empty class without fields or methods; instances hold no data.
 */
package com.pelsalio.moyuapp.bean.gift;

public class ReWardBean {
}
