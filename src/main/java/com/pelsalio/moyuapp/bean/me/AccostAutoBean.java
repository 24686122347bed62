/*
 * Empty class without fields or methods; instances hold no data.
 */
package com.pelsalio.moyuapp.bean.me;

public class AccostAutoBean {
}
