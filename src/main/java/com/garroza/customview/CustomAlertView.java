package com.garroza.customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows a dialog with a title, a message and one button per label. A button runs its listener,
 * when it has one, and closes the dialog.
 */
public class CustomAlertView {

	public interface OnAlertViewClickListener {
		void OnAlertViewClick();
	}

	/**
	 * The first label takes the positive button; the other labels take the negative and then the
	 * neutral button, each with the listener at the same index of otherListeners.
	 */
	public static void showAlertView(Activity activity, String title, String message, String buttonTitle,
			OnAlertViewClickListener buttonListener, String[] otherTitles, OnAlertViewClickListener[] otherListeners) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).create();
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonTitle, onClick(buttonListener));
		int[] otherButtons = { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL };
		for (int i = 0; otherTitles != null && i < otherTitles.length && i < otherButtons.length; i++) {
			dialog.setButton(otherButtons[i], otherTitles[i], onClick(otherListeners != null ? otherListeners[i] : null));
		}
		dialog.show();
	}

	private static DialogInterface.OnClickListener onClick(final OnAlertViewClickListener listener) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.OnAlertViewClick();
				}
			}
		};
	}
}
