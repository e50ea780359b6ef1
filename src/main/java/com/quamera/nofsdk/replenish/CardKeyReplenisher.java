/*
 * Requests fresh keys for one given card, or for every card stored in the database when none is
 * given. replenishKeys picks the path by whether cardData is null; both paths end in the static
 * replenishCard. replenishCard first purges expired tokens for the card, then asks the database
 * how many keys are missing. It starts an asynchronous download through TaskManager only when that
 * count is non-zero. Results reach the caller only through the StatusCallback, never through a
 * return value.
 */
package com.quamera.nofsdk.replenish;

import com.abl.nets.hcesdk.callback.StatusCallback;
import com.abl.nets.hcesdk.exception.DBNotInitialisedException;
import com.abl.nets.hcesdk.orm.DB;
import com.abl.nets.hcesdk.orm.database.CardData;
import com.abl.netspay.task.TaskManager;

import java.sql.SQLException;
import java.util.ArrayList;

public class CardKeyReplenisher implements KeyReplenisher {

    public static final String TAG = "com.quamera.nofsdk.o.s";
    /**
     * A null value selects the all-cards path in replenishKeys; the no-argument constructor leaves
     * it null.
     */
    public CardData cardData = null;
    public StatusCallback callback;


    public CardKeyReplenisher() {
    }

    public CardKeyReplenisher(CardData cardData,StatusCallback<String, String> callback) {
        this.cardData = cardData;
        this.callback = callback;
    }

    @Override
    public void replenishKeys() {
        if(cardData == null){
            // Both database exceptions are swallowed, so the list stays null and the method
            // returns quietly with no callback at all.
            ArrayList<CardData> cardDataList = null;
            try
            {cardDataList= DB.getInstance().getAllCards();
                } catch (DBNotInitialisedException ex) {

        } catch (SQLException ex) {

        }

            if (cardDataList == null || cardDataList.isEmpty()) {
                return;
            } else {
                for (int i = 0; i < cardDataList.size(); i++) {
                    // Each stored card gets its own callback that only logs, so the callback field
                    // is not used on this path.
                    replenishCard(cardDataList.get(i),new StatusCallback() {
                        @Override
                        public void success(Object o) {
                            Logger.debug(TAG, "replenish key success");
                        }

                        @Override
                        public void failure(Object o) {
                            Logger.debug(TAG, "replenish key failed!!!");
                        }
                    });
                }

            }
        }else{
            if (cardData != null){
                this.replenishCard(cardData,callback);
            }
        }
    }

    /**
     * Static, so it can run without an instance; a null card returns before any database work.
     */
    public static void replenishCard(CardData cardData,StatusCallback callback){
        if (cardData == null) return;
        //purgeExpiredToken 
        try {
            // Purging runs before the count is read, so the count is taken after expired tokens
            // have been removed.
            DB.getInstance().purgeExpiredToken(cardData.getIssuerID(),
                    cardData.getCardID(),
                    cardData.getTokenID(), cardData.getTtlMins());
        } catch (DBNotInitialisedException ex) {
        } catch (SQLException ex) {
        }

        int numberOfKeysToDownload = 0;
        try {
            // Only DBNotInitialisedException is caught here; it leaves the count at 0, which makes
            // the method return without sending a request.
            numberOfKeysToDownload = DB.getInstance().getNumberOfKeysToDownload(cardData.getIssuerID(), cardData.getCardID(), cardData.getTokenID());
        } catch (DBNotInitialisedException ex) {
        }

        Logger.debug(TAG, "Number of keys to download " + numberOfKeysToDownload);

        if (numberOfKeysToDownload == 0) {
            return;
        }

        // The download runs asynchronously, and callback is handed on to receive its result later.
        TaskManager.getInstance().nofReplenishKeys(cardData.getCardID(), cardData.getIssuerID(), cardData.getTokenID(), numberOfKeysToDownload, callback);
    }

}
