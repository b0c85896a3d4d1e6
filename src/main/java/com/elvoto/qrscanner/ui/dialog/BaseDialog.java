package com.elvoto.qrscanner.ui.dialog;

import android.app.Activity;

import fan.ui.dialog.BaseDialogFragment;

/**
 * Base dialog
 */
public abstract class BaseDialog extends BaseDialogFragment<Activity> {
}
