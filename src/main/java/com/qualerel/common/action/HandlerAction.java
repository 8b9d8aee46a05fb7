package com.qualerel.common.action;

/**
 * A part of a screen that works with the main thread's handler. Its implementers call none of its
 * members yet, so it holds none.
 */
public interface HandlerAction {
}
