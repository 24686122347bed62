/*
 * Empty class with no fields, carrying only its type.
 */
package com.pelsalio.moyuapp.bean.message;

public class FllowHeartBean {
}
