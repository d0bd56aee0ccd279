package com.calsafen.common.net;

/**
 * The server's answer: a code ("200" on success), a message, and the data.
 */
public class Result<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
