/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.pelsalio.moyuapp.bean;

public class YoungPasswordBean {
}
