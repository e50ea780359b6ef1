/*
 * Shows a modal progress dialog with an animated spinner and an optional message. The static show
 * method builds the dialog with the ProgressHUD style and the progress_hud layout. It configures
 * cancel behaviour, placement and background dim, then displays the dialog and returns it so the
 * caller can dismiss it later. onWindowFocusChanged starts the spinner animation whenever window
 * focus changes.
 */
package com.quamera.nofsdk.replenish;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamera.nofsdk.R;

public class ProgressHud extends Dialog {

    public ProgressHud(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressHud show(Context context, CharSequence message,
                                   boolean indeterminate, DialogInterface.OnCancelListener cancelListener) {
        ProgressHud dialog = new ProgressHud(context, R.style.ProgressHUD);
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_hud);
        // A null or empty message hides the text view, leaving only the spinner.
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
        }
        dialog.setCanceledOnTouchOutside(false);
        // The indeterminate flag only decides whether the back key may cancel the dialog;
        // cancelListener runs when it does.
        dialog.setCancelable(indeterminate);
        dialog.setOnCancelListener(cancelListener);
        // Centering and the 0.2 dim are set on the window's layout params and applied by
        // setAttributes below.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp1 = dialog.getWindow().getAttributes();
        lp1.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp1);
        dialog.show();

        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both focus gain and focus loss, restarting the animation each time.
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        // The cast requires the spinnerImageView background in progress_hud to be an
        // AnimationDrawable; anything else throws ClassCastException here.
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();
    }
}
