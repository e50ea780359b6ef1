/*
 * Asynchronous task that fetches replenishment tokens for one card and stores them. doInBackground
 * builds a MAPNofReplenishKeyRequest from the stored card, device info, the instance ID and a
 * freshly read dek. It sends the dek wrapped under the MAP public key, along with its KCV. The
 * response, or null, goes to onPostExecute, which branches on the response code. Code "00"
 * re-encrypts and saves every returned token and updates the card. Code "21" signals max ATC
 * reached, and any other outcome reports failure. protectedKey is shared between the two phases:
 * it is created in doInBackground and used in onPostExecute to decrypt the returned TLVs.
 */
package com.quamera.nofsdk.replenish;

import com.abl.nets.hcesdk.callback.StatusCallback;
import com.abl.nets.hcesdk.exception.DBNotInitialisedException;
import com.abl.nets.hcesdk.exception.SecureServiceProviderNotInitializedException;
import com.abl.nets.hcesdk.exception.ServiceNotInitializedException;
import com.abl.nets.hcesdk.model.NofCard;
import com.abl.nets.hcesdk.model.NotificationRequest;
import com.abl.nets.hcesdk.model.ReplenishKeyResponse;
import com.abl.nets.hcesdk.model.Token;
import com.abl.nets.hcesdk.orm.DB;
import com.abl.nets.hcesdk.orm.database.NOFCardData;
import com.abl.nets.hcesdk.orm.database.TokenData;
import com.abl.netspay.api.NetspayService;
import com.abl.netspay.host.message.MAPNofReplenishKeyRequest;
import com.abl.netspay.host.message.MAPNofReplenishKeyResponse;
import com.abl.netspay.task.SecureMessageAsyncTask;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.SecretKey;

public class ReplenishKeysTask extends SecureMessageAsyncTask {
    public String cardId;
    public String issuerId;
    public String tokenId;
    /**
     * Number of tokens to request; zero or less means no request is sent, doInBackground returns
     * null, and onPostExecute reports "SDK_ERROR".
     */
    public int numTokens;
    public StatusCallback callback;
    /**
     * Always exactly 16 bytes: Arrays.copyOf truncates a longer dek and pads a shorter one with
     * zero bytes.
     */
    public byte[] dek = null;
    /**
     * Built in doInBackground and used in onPostExecute to initialise TlvCipher, so the two phases
     * must run in that order.
     */
    public SecretKey protectedKey = null;

    public ReplenishKeysTask(String issuerId, String cardId, String tokenId, int numTokens, StatusCallback callback) {
        this.issuerId = issuerId;
        this.cardId = cardId;
        this.tokenId = tokenId;
        this.numTokens = numTokens;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] objs) {
        // Any exception in this block is logged and turns into a null result, which onPostExecute
        // reports as "SDK_ERROR".
        try {

            final NetspayService hceApiService = NetspayService.getInstance();
            Logger.debug(LOGTAG, "IN NOF ReplenishKeysTask for " + cardId + " - " + issuerId + " - " + tokenId);
            // A card ID unknown to the card service fails inside this try and ends as a null
            // result.
            NofCard nofCard = hceApiService.getCardService().getNofCard(cardId);
            MAPNofReplenishKeyRequest replenishKeyRequest = new MAPNofReplenishKeyRequest();
            replenishKeyRequest.setAid(nofCard.getAid());
            replenishKeyRequest.setDeviceInfo(DeviceInfo.get());
            replenishKeyRequest.setInstanceID(hceApiService.get("KEY_INSTANCE_ID"));


            replenishKeyRequest.setNumTokenData(numTokens);
            replenishKeyRequest.setNofCardID(cardId);
            replenishKeyRequest.setMid(nofCard.getMid());
            replenishKeyRequest.setMuid(nofCard.getMuid());
            replenishKeyRequest.setUuid(nofCard.getUuid());

            dek = Arrays.copyOf(hceApiService.getSecureServiceProvider().getDek(), 16);
            // A failure here is only logged, so execution continues with protectedKey null; that
            // null value then reaches getKcvOfDek below and TlvCipher.init after the response.
            try {
                protectedKey = hceApiService.getSecureServiceProvider().getSKBProtectedDESede(dek);
            }catch (Exception e){
                Logger.logException(LOGTAG, e);
            }

            // The dek leaves the device only after DeviceInfo.encode and wrapping by KeyWrapper
            // under the MAP public key ID, which is also sent so the key can be identified.
            replenishKeyRequest.setEncryptedDEK(KeyWrapper.wrap(hceApiService.getMapPublicKey().getId(), DeviceInfo.encode(dek)));

            replenishKeyRequest.setKcv(hceApiService.getSecureServiceProvider().getKcvOfDek(protectedKey));
            replenishKeyRequest.setMapPubKeyId(hceApiService.getMapPublicKey().getId());


            Token token = new Token();
            token.setCardID(cardId);
            token.setIssuerID(issuerId);
            token.setTokenID(tokenId);

            // The request is fully built before this check, but it is sent only for a positive
            // token count.
            if (numTokens > 0) {
                // The returned object is cast to MAPNofReplenishKeyResponse in onPostExecute.
                return sendSecureMessaging(replenishKeyRequest, MAPNofReplenishKeyResponse.class);
            }


        } catch (Exception e) {
            Logger.logException(LOGTAG, e);
        }
        return null;
    }

    @Override
    public void onPostExecute(Object res) {
        Logger.debug(LOGTAG, "onPostExecute IN NOF ReplenishKeysTask for " + cardId + " - " + issuerId + " - " + tokenId);
        // A null result covers every failure in doInBackground as well as a count of zero or less.
        if (res == null) {
            Logger.debug(LOGTAG, "no replenish response");
            if (callback != null){
                callback.failure("SDK_ERROR");
            }
        } else {
            try {
                Gson gson = new Gson();

                MAPNofReplenishKeyResponse resp = (MAPNofReplenishKeyResponse ) res;
                Logger.debug(LOGTAG, "Response for replenish key : " + gson.toJson(resp));

                final NetspayService hceApiService = NetspayService.getInstance();
                if (resp.getRespCode() != null) {

                    // Codes are compared ignoring case; only "00" stores tokens and calls success.
                    if(resp.getRespCode().equalsIgnoreCase("00")) {
                        NotificationRequest receipt = new NotificationRequest("replenishKeyNotifyRequest");
                        receipt.addParameter("issuerID", issuerId);
                        receipt.addParameter("tokenID", resp.getTokenId());
                        receipt.addParameter("statusCode", "00");
                        receipt.addParameter("error", "");
                        receipt.addParameter("cardID", resp.getNofCardID());
                        receipt.addParameter("uid", resp.getNofCardID());
                        receipt.addParameter("tokenID", "0");


                        ReplenishKeyResponse tokenResponse = new ReplenishKeyResponse();
                        tokenResponse.setRespCode(resp.getRespCode());
                        tokenResponse.setIssuerID(issuerId);
                        tokenResponse.setCardID(resp.getNofCardID());
                        tokenResponse.setTokenID(resp.getTokenId());


                        // The DEK2 and DEK1 key entries are created with KeyStoreHelper.defaultKey
                        // when absent, because reEncrypt below names them. Failures in this first
                        // block are logged under separate tags, while those from the later calls
                        // propagate to the outer catch blocks.
                        if(KeyStoreHelper.get("DEK2") == null){
                            try {
                                CryptoHelper.storeKey("DEK2", (Object) KeyStoreHelper.defaultKey);
                            } catch (SecureServiceProviderNotInitializedException e){
                                Logger.logException("RKT0001",e);
                            } catch (SQLException e){
                                Logger.logException("RKT0002",e);
                            } catch (DBNotInitialisedException e){
                                Logger.logException("RKT0003",e);
                            }
                        }
                        
                        NOFCardData nofCardData = DB.getInstance().getNOFCard(resp.getNofCardID());

                        Logger.debug(LOGTAG, "NofCardData:" + nofCardData.toDebugString());
                        List<Token> tokenList = new ArrayList();

                        // Uses protectedKey from doInBackground to decrypt the TLVs returned by
                        // the host before they are re-encrypted.
                        TlvCipher tlvCipher = new TlvCipher();
                        tlvCipher.init(protectedKey, hceApiService.getSecureServiceProvider());
                        if(KeyStoreHelper.get("DEK1") == null) {
                            CryptoHelper.storeKey("DEK1", (Object) KeyStoreHelper.defaultKey);
                        }

                        if(KeyStoreHelper.get("DEK2") == null) {
                            CryptoHelper.storeKey("DEK2", (Object) KeyStoreHelper.defaultKey);
                        }
                        String encryptedTLVs = "";
                        List<String> wbkEnctryptedTokenDataList = nofCardData.getWbkEncryptedTlv();
                        List<String> tkenDataEnctryptedTokenDataList = nofCardData.getTokenDataEncryptedTlv();

                        // Existing lists are kept, and null lists become empty ones, so new TLVs
                        // are appended after any stored earlier.
                        if (wbkEnctryptedTokenDataList == null) {
                            wbkEnctryptedTokenDataList = new ArrayList<>();
                        }
                        if (tkenDataEnctryptedTokenDataList == null) {
                            tkenDataEnctryptedTokenDataList = new ArrayList<>();
                        }
                        int count = 0;
                        // Each returned token is re-encrypted twice. The DEK2 version goes into
                        // the token row, and the DEK1 version is appended to both card lists as
                        // the same string.
                        for (com.abl.netspay.host.message.Token cardToken : resp.getTokenData()) {

                            Token token = new Token();
                            token.setCardID(tokenResponse.getCardID());
                            token.setIssuerID(issuerId);
                            token.setEncryptedTLV(CryptoHelper.reEncrypt(tlvCipher, "DEK2", cardToken.getEncryptedTLV()));
                            token.setTlvSigm(cardToken.getTLVSign());
                            String encTlv = CryptoHelper.reEncrypt(tlvCipher, "DEK1", cardToken.getEncryptedTLV());
                            wbkEnctryptedTokenDataList.add(encTlv);
                            tkenDataEnctryptedTokenDataList.add(encTlv);

                            // the card keeps the first token's TLV
                            if(count==0){
                                encryptedTLVs = encTlv;
                            }

                            // Token IDs are the loop index, so three returned tokens get IDs "0",
                            // "1" and "2"; these restart at "0" on every replenishment.
                            token.setTokenID(String.valueOf(count));
                            tokenList.add(token);
                            // A token row is created only when encryptTokenData produced encrypted
                            // TLVs. Database errors are logged and the loop goes on, so the token
                            // still appears in the list passed to success even if no row was
                            // stored.
                            try{
                                TokenData data = new TokenData(token);
                                CryptoHelper.encryptTokenData(data);
                                Logger.debug(LOGTAG, "replenish token data : " + data.toString());
                                if (data.getEncryptedTLVs() != null) {
                                    Logger.debug(LOGTAG, "Create TokenData!");
                                    Logger.debug(LOGTAG, "TokenData:" + data.toString());
                                    DB.getInstance().createToken(data);
                                }
                            }catch (SQLException sqlException){
                                Logger.error(LOGTAG,sqlException.toString());
                            }catch (DBNotInitialisedException dbException){
                                Logger.error(LOGTAG,dbException.toString());
                            }
                            count++;

                        }
                        // Resets the card to the first token, "0", with its counter at 0 and a
                        // maximum of 1.
                        nofCardData.setTokenID("0");
                        nofCardData.setSdkTxnCounter(0);
                        nofCardData.setSdkMaxCounter(1);
                        nofCardData.setWbkEncryptedTlv(wbkEnctryptedTokenDataList);
                        nofCardData.setTokenDataEncryptedTlv(tkenDataEnctryptedTokenDataList);
                        // The card's current TLV changes only when exactly the per-download token
                        // count came back. For example, if 5 tokens are expected and 3 are
                        // returned, the earlier encryptedTLVs stay in place.
                        if(resp.getTokenData().size() == nofCardData.getNumberOfTokenPerDownload()){
                            Logger.debug(LOGTAG, "setEncryptedTLVs : " + encryptedTLVs);
                            nofCardData.setEncryptedTLVs(encryptedTLVs);
                        }
                        Logger.debug(LOGTAG, "NOF CARD:" + nofCardData.toDebugString());
                        // The card is saved once, after all tokens, so the appended TLV lists and
                        // reset counters are written together.
                        DB.getInstance().updateNOFCardData(nofCardData);
                        Logger.debug(LOGTAG, "NOF CARD Updated!");


                        tokenResponse.setTokenData(tokenList);


                        if (callback == null)
                            Logger.error(LOGTAG, "status call back is null");
                        if (callback != null) {
                            callback.success(tokenResponse);
                        }
                        return;
                    } else if(resp.getRespCode().equalsIgnoreCase("21")){
                        if(DatabaseReset.getInstance() == null){
                            Logger.error(LOGTAG, "Null hceapiservice, cannat send boradcast of max atc reached");
                        } else if (DatabaseReset.getInstance().getIntentService() == null){
                            Logger.error(LOGTAG, "Null IntentService instance, cannat send boradcast of max atc reached");
                        } else {
                            Logger.error(LOGTAG, "Calling max ATC reached intent service..");
                            DatabaseReset.getInstance().getIntentService().sendMaxAtcReached(resp.getNofCardID());
                        }

                        if (callback != null) {
                            callback.failure("max atc reached");
                        }
                        return;
                    } else {
                        Logger.error(LOGTAG, "Error code for replenish key response "+resp.getRespCode());

                        // Any other code is passed to updateRespCode96 and then given to the
                        // callback as the failure value.
                        updateRespCode96(resp.getRespCode());

                        if (callback != null) {
                            callback.failure(resp.getRespCode());
                        }
                    }
                } else {
                    Logger.error(LOGTAG, "no response code in replenish key response");
                    if (callback != null) {
                        callback.failure("SDK_ERROR");
                    }
                }


            } catch (ServiceNotInitializedException e) {
                Logger.error(LOGTAG, "ServiceNotInitializedException");
                if (callback != null) {
                    callback.failure("");
                }
            }catch (SecureServiceProviderNotInitializedException e) {
                Logger.error(LOGTAG, "SecureServiceProviderNotInitializedException");
                if (callback != null) {
                    callback.failure("");
                }
            } catch (SQLException e) {
                Logger.error(LOGTAG, "SQLException");
                if (callback != null) {
                    callback.failure("");
                }
            }catch(DBNotInitialisedException e){
                Logger.error(LOGTAG, "DBNotInitialisedException");
                if (callback != null) {
                    callback.failure("");
                }
            }
        }
        // Reached after a null response, an unrecognised code, a missing code or a caught
        // exception; the "00" and "21" branches return before this point.
        if (protectedKey != null) {
            protectedKey = null;
        }

    }
}
