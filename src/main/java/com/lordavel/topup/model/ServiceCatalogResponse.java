/*
 * The recharge catalog reply: a status flag, a message and a list of operators, returned as is by
 * getData.
 */
package com.lordavel.topup.model;

import java.util.List;

/** Reply of the recharge service catalog. */
public class ServiceCatalogResponse {
    public boolean status;
    public String message;
    public List<Operator> data;

    public List<Operator> getData() {
        return data;
    }

    public static class Operator {
        public int id;
        public String name;
        public String operator;
        public String code;
        public String type;
        public String logo;
        public String icon;
        /**
         * A string, unlike the boolean status on the reply itself.
         */
        public String status;
    }
}
