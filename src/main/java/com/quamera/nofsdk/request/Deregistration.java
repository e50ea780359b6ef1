package com.quamera.nofsdk.request;

import com.abl.nets.hcesdk.exception.DBNotInitialisedException;
import com.abl.nets.hcesdk.orm.DB;
import com.abl.nets.hcesdk.orm.database.NOFCardData;
import com.quamera.nofsdk.exception.CardNotRegisteredException;
import com.quamera.nofsdk.exception.ServiceNotInitializedException;
import com.quamera.nofsdk.replenish.DatabaseReset;
import com.quamera.nofsdk.replenish.CardRequestExecutor;
import com.quamera.nofsdk.replenish.Logger;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Deregisters the first stored NOF card. Only one request runs at a time per instance, guarded by
 * inProgress.
 */
public class Deregistration
        extends SyncBase
        implements RequestInterface{

    /**
     * Set by invoke and cleared by onResult or by each path that throws, so a later invoke can
     * run.
     */
    public AtomicBoolean inProgress = new AtomicBoolean(false);

    public StatusCallback<String, String> callback;

    /**
     * When a request like deregistration is invoked, it is essential to get the
     * cardID from the DB.
     *
     * @return String, string containing card id
     * @throws ServiceNotInitializedException
     * @throws CardNotRegisteredException
     */
    final String getCardId()
            throws ServiceNotInitializedException, CardNotRegisteredException {
        NOFCardData nofCardData = null;
        try {
            // Fetch NOF card data from the database
            NOFCardData firstNOFCard = DB.getInstance().getFirstNOFCard();

            // Store the card's mid and muid on the service
            NofService.setMid(firstNOFCard.getMid());
            NofService.setMuid(firstNOFCard.getMuid());
            // Assigned only after both setters succeed, so a failure in between leaves it null.
            nofCardData = firstNOFCard;

        } catch (DBNotInitialisedException e) {
            Logger.logException("com.quamera.nofsdk.request.Deregistration", e);

            // Release the in-progress flag before failing
            inProgress.set(false);

            // The database was not initialized when it was requested
            throw new ServiceNotInitializedException("The Database was not initialized");
        }
        catch (SQLException e) {
            // A database error is logged and falls through to the null check below, ending as
            // CardNotRegisteredException.
            Logger.logException("com.quamera.nofsdk.request.Deregistration", e);
        }
        catch (Exception e) {
            // Any other failure is logged and likewise ends as CardNotRegisteredException. This
            // includes a null first card, whose getMid call throws.
            Logger.logException("com.quamera.nofsdk.request.Deregistration", e);
        }

        if (nofCardData == null || nofCardData.getNofCardID() == null) {
            Logger.logMessage("com.quamera.nofsdk.request.Deregistration", "Could not retrieve card ID");

            // Set flag to false
            inProgress.set(false);

            // The NOF card data or the card ID inside it is missing
            VGuardService.onActivityPaused();
            throw new CardNotRegisteredException("No card found");
        }

        return nofCardData.getNofCardID();
    }

    /**
     * This method will be invoked from where De-Registration end point is included in
     * order to perform De-Registration functionality.
     *
     * @param paramResponseHandler response of de-registration status
     * @throws ServiceNotInitializedException error
     * @throws CardNotRegisteredException error
     */
    @Override
    public void invoke(StatusCallback paramResponseHandler)
            throws ServiceNotInitializedException, CardNotRegisteredException {
        //Already triggered
        if (!inProgress.compareAndSet(false, true)) {
            // A repeated call while a request runs returns without calling the new handler.
            return;
        }
        this.callback = paramResponseHandler;
        if (!NofService.isInitialized()) {
            String str = "NOF service was not initialized when invoking Deregistration";
            Logger.logMessage("com.quamera.nofsdk.request.Deregistration", str);
            // Release the flag so a later call can run once the service is initialized
            inProgress.set(false);
            //The NOF service has not been initialized before invoking requests.
            throw new ServiceNotInitializedException(
                    "The NOF Service has not been initialized while calling Deregistration.invoke");
        }
        // The flag stays set until onResult clears it when the request finishes.
        new CardRequestExecutor()
                .execute(this, new CallBack(this, paramResponseHandler));
    }

    /**
     * This method will be invoked internally in order to implement required functionality.
     *
     * @param isSuccess is success
     * @param msg       response msg
     */
    final void onResult(boolean isSuccess, String msg) {
        // Cleared before calling back so the handler may start a new request.
        inProgress.set(false);
        StatusCallback<String, String> local =
                callback;
        if (local == null) {
            Logger.logMessage("com.quamera.nofsdk.request.Deregistration",
                    "Callback Weak Reference was null!");
            VGuardService.onActivityPaused();
            return;
        }
        if (isSuccess) {
            Logger.logMessage("com.quamera.nofsdk.request.Deregistration",
                    "resetDB()");
            // The database is reset before success is reported, so the handler already sees the
            // reset state.
            DatabaseReset.reset(
                    NofService.getAppContext());
            local.success(msg);
        } else {
            local.failure(msg);
        }
        VGuardService.onActivityPaused();
    }
}
