/*
 * Gson maps the JSON key "switch", a Java keyword, onto the int field switchs.
 */
package com.pelsalio.moyuapp.bean;

import com.google.gson.annotations.SerializedName;

public class CheckQsnBean {


    @SerializedName("switch")
    public int switchs;


}
