/*
 * Carries a card request through the CFABase held by its callback: it checks the stored card, then
 * takes the PIN-required or the PIN-free path, reporting database and initialisation errors as
 * "9995".
 */
package com.quamera.nofsdk.request;

import android.os.Handler;
import android.os.Looper;

import com.abl.nets.hcesdk.exception.DBNotInitialisedException;
import com.quamera.nofsdk.exception.ServiceNotInitializedException;
import com.quamera.nofsdk.replenish.Logger;

import java.sql.SQLException;

public class CardFlowRunnable implements Runnable {

	public final CardFlowCallback callback;

	public CardFlowRunnable(final CardFlowCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			this.callback.cfaBase.checkCardAndToken();

			if (this.callback.cfaBase.pinRequired) {

				this.callback.cfaBase.performPinRequiredFlow(callback.statusCallback);

			} else {

				this.callback.cfaBase.performPinNotRequiredflow(callback.statusCallback);

                // Only the PIN-free path pauses here; the PIN path pauses in its own finally block
                // or in the PIN callbacks.
                VGuardService.onActivityPaused();
			}
		} catch (DBNotInitialisedException e) {
			Logger.error(CFABase.TAG, e.getMessage());

			this.callback.statusCallback.failure("9995");
		} catch (SQLException e) {
			Logger.error(CFABase.TAG, e.getMessage());

			this.callback.statusCallback.failure("9995");
		} catch (ServiceNotInitializedException e) {
			Logger.error(CFABase.TAG, e.getMessage());

			this.callback.statusCallback.failure("9995");
		} finally {

			// For PIN flows the scan-complete broadcast is posted to the main thread whether the
			// flow succeeded or failed, answering the progress screen that invoke opened.
			if (this.callback.cfaBase.pinRequired) {

				new Handler(Looper.getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
						 callback.cfaBase.sendBroadcastScanComplete();
					}
				});
			}
			Logger.debug(CFABase.TAG, "finally{}:invoke");
		}
	}

}
