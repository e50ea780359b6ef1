// Stand-in for the NETS NOF SDK's progress screen (com.quamera.nofsdk): shows ProgressHud while a
// card flow with PIN runs, until the flow broadcasts SCAN_COMPLETE (or the user backs out).
package com.quamera.nofsdk.request;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamera.nofsdk.replenish.ProgressHud;

public class RegisterStartProgressActivity extends Activity {
    public static final String SCAN_COMPLETE = "com.quamera.nofsdk.SCAN_COMPLETE";

    private ProgressHud progressHud;
    private final BroadcastReceiver scanComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(scanComplete, new IntentFilter(SCAN_COMPLETE));
        progressHud = ProgressHud.show(this, null, true, dialog -> finish());
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(scanComplete);
        progressHud.dismiss();
        super.onDestroy();
    }
}
