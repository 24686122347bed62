/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.pelsalio.moyuapp.bean.base;

public class CommonBean {
}
