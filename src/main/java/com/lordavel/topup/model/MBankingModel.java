/*
 * A home-screen service; HomeFragment fills all three fields from "mbanking".
 */
package com.lordavel.topup.model;

public class MBankingModel {
    public int id;
    public String name;
    public String icon;
}
