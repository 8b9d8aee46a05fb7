package com.qualerel.common.interfaces;

/**
 * Hands back one loaded value; null when loading failed.
 */
public interface CommonCallback<T> {

    void callback(T bean);
}
