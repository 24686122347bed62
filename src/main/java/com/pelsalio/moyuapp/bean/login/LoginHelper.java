/*
 * Holds one mutable static int shared by the whole process.
 */
package com.pelsalio.moyuapp.bean.login;

public class LoginHelper {

    public static int show_invite_code;
}
