/*
 * Gson model of a person answer: the base code plus a list of records, each pairing a person id
 * with a register id.
 */
package com.telneria.xfh.entity;

import java.util.List;

/**
 * The person records of a registered user.
 */
public class PersonEntity extends BaseEntity {
    /**
     * Null when the JSON has no data member; Gson fills fields by name, so renaming one breaks
     * parsing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String personId;
        private String registerId;

        public String getPersonId() {
            return personId;
        }

        public String getRegisterId() {
            return registerId;
        }
    }
}
