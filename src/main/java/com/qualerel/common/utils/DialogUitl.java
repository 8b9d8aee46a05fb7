package com.qualerel.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.qualerel.common.R;

import dialog.BaseDialog;

public class DialogUitl {

    /** A dialog with a spinner and the text, which the user cannot cancel. */
    public static Dialog loadingDialog(Context context, String text) {
        Dialog dialog = new BaseDialog(context, R.layout.dialog_loading);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.text)).setText(text);
        return dialog;
    }
}
