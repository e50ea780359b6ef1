// Stand-in for the NETS NOF SDK's cryptogram generator (com.quamera.nofsdk). It declines unless a
// test sets NofService.approvePurchases; then the cryptogram is the first 8 bytes of a SHA-256 over
// the transaction data.
package com.quamera.nofsdk.replenish;

import com.abl.nets.hcesdk.exception.InvalidDataException;
import com.quamera.nofsdk.request.NofService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TransactionCryptogram {
    private TlvElement atcElement;

    public String generate(int atc, String cardData, String txnIndicator, String unpredictableNumber, String gpsLat,
                           String gpsLong, String ipAddress, String troubleshootingId16, String muidHash, String mid,
                           String referenceNumber, String txnType) {
        if (!NofService.approvePurchases) {
            throw new InvalidDataException("declined");
        }
        atcElement = new TlvElement(TlvTag.APPLICATION_TRANSACTION_COUNTER, String.format("%04X", atc));
        String data = atcElement.getValue() + txnIndicator + unpredictableNumber + gpsLat + gpsLong + ipAddress
                + troubleshootingId16 + muidHash + mid + referenceNumber + txnType;
        try {
            return DeviceInfo.toHex(MessageDigest.getInstance("SHA-256").digest(data.getBytes())).substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public TlvElement getAtcElement() {
        return atcElement;
    }

    /** Cryptogram information data: an authorisation request cryptogram (ARQC). */
    public String getCryptogramInfo() {
        return "80";
    }
}
