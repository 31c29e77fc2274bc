package com.lordavel.topup.model;

/** Reply with a status flag and a message. */
public class ApiResponse {
    public boolean status;
    public String message;
}
