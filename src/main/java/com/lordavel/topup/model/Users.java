package com.lordavel.topup.model;

/**
 * An agent; the admin list reply fills only its id.
 */
public class Users {
    public int id;
}
