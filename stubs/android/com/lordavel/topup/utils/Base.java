package com.lordavel.topup.utils;

/**
 * Stand-in for the app's decoder of its hidden addresses. It decodes nothing: decode(key, value)
 * gives the setting named key + "." + value, so "api" and "server" give -Dapi.server.
 */
public final class Base {
    public static String decode(String key, String value) {
        return System.getProperty(key + "." + value);
    }
}
