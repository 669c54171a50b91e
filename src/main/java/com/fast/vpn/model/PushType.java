/*
 * Fixed numeric codes for the push kinds, 1 to 6 in declaration order. Each code equals its
 * ordinal plus one, but getValues, not the ordinal, holds the number the API sends.
 */
package com.fast.vpn.model;

/**
 * The kinds of push message; getValues() is what the web API sends in a message's "type".
 */
public enum PushType {
    INSTALL_APP(1), OPEN_APP(2), OPEN_WEB(3), UPDATE(4), NEW_POST(5), NEW_COMMENT(6);

    private final int values;

    PushType(int values) {
        this.values = values;
    }

    public int getValues() {
        return values;
    }
}
