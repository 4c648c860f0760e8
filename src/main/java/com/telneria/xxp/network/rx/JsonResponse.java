package com.telneria.xxp.network.rx;

/**
 * A response body handed on as its text.
 */
public class JsonResponse {
    public String data;
}
