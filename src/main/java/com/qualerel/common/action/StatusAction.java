/*
 * Each default passes this screen and its arguments to the static method of the same name in
 * StatusActions, so an implementer supplies only getStatusLayout.
 */
package com.qualerel.common.action;

import android.graphics.drawable.Drawable;

import com.qualerel.common.views.StatusLayout;

import status.StatusActions;

/**
 * A screen with a StatusLayout: the defaults show the loading, empty and error states on it.
 */
public interface StatusAction {

    /**
     * The defaults pass this screen, not a layout, so this is the one member each implementer has
     * to provide.
     */
    StatusLayout getStatusLayout();

    default void showLoading() {
        StatusActions.showLoading(this);
    }

    default void showLoading(int rawResId) {
        StatusActions.showLoading(this, rawResId);
    }

    default void showComplete() {
        StatusActions.showComplete(this);
    }

    default void showEmpty() {
        StatusActions.showEmpty(this);
    }

    default void showError(StatusLayout.OnRetryListener listener) {
        StatusActions.showError(this, listener);
    }

    default void showLayout(int drawableId, int stringId, StatusLayout.OnRetryListener listener) {
        StatusActions.showLayout(this, drawableId, stringId, listener);
    }

    default void showLayout(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusActions.showLayout(this, drawable, hint, listener);
    }
}
