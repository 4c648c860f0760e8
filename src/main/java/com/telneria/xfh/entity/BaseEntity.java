package com.telneria.xfh.entity;

/**
 * The code of every answer: "1" for success.
 */
public class BaseEntity {
    private String code;

    public String getCode() {
        return code;
    }
}
