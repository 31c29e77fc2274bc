/*
 * A promo's fields, kept as strings just as AddMoney reads them.
 */
package com.lordavel.topup.model;

public class Promo {
    public String promoCode;
    public String bonusType;
    public String bonusValue;
    public String minAmount;
}
