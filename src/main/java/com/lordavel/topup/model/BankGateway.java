/*
 * An account to send money to, parsed from a "banks" or "mobile" item.
 */
package com.lordavel.topup.model;

public class BankGateway {
    public int id;
    public String name;
    public String logo;
    public String acNumber;
    public String acHolder;
    public String country;
}
