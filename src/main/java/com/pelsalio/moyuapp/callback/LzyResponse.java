package com.pelsalio.moyuapp.callback;

/**
 * The envelope of every server reply: res_code (SUCCESS when the call worked), res_info (the
 * server's message) and data (the payload).
 */
public class LzyResponse<T> {
    public static final int SUCCESS = 0;

    public int res_code;
    public String res_info;
    public T data;
}
