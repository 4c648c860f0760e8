/*
 * Gson model of a login answer: the base code and one data object with the register id and mobile.
 */
package com.telneria.xfh.entity;

/**
 * The answer to a login.
 */
public class UserEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * UserUtils parses stored JSON straight into this class, so what is saved must be this data
     * object, not the whole answer.
     */
    public static class DataBean {
        private String registerId;
        private String mobile;

        public String getRegisterId() {
            return registerId;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
