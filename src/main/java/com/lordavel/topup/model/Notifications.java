/*
 * A notification's title, body and time, each kept as a string.
 */
package com.lordavel.topup.model;

public class Notifications {
    public String title;
    public String body;
    public String time;
}
