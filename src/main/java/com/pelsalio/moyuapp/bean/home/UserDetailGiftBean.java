/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.pelsalio.moyuapp.bean.home;

public class UserDetailGiftBean {
}
