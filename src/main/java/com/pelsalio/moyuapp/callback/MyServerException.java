package com.pelsalio.moyuapp.callback;

/** A reply whose res_code is not the success code: its code, message and payload (may be null). */
public class MyServerException extends Exception {
    private final int code;
    private final String msg;
    private final Object data;

    public MyServerException(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
