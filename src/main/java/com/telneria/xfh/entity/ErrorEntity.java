/*
 * Adds a single public string data field to BaseEntity.
 */
package com.telneria.xfh.entity;

/**
 * 错误信息返回
 */
public class ErrorEntity extends BaseEntity {
    public String data;
}
