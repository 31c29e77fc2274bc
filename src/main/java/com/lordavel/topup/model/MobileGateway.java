package com.lordavel.topup.model;

/** A mobile wallet money can be added from; it carries the same fields as a bank. */
public class MobileGateway extends BankGateway {
}
