package com.telneria.xxp.network.rx;

/**
 * Held by RxNet as a setting; nothing calls it.
 */
public interface NetCallback {
}
