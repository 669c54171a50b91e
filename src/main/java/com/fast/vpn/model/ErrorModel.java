/*
 * An immutable carrier of a failure message, passed by loaders to onErrorLoaded.
 */
package com.fast.vpn.model;

/**
 * Why a load from the web API failed.
 */
public class ErrorModel {
    private String msg;

    public ErrorModel(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
