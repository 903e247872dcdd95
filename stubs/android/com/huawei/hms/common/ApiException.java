package com.huawei.hms.common;

/** Stand-in for HMS's ApiException (Huawei's SDK isn't served). */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
