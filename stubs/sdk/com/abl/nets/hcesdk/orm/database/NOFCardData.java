// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk): the stored record of a registered NOF card.
package com.abl.nets.hcesdk.orm.database;

import java.util.List;

public class NOFCardData extends CardData {
    private final String mid;
    private final String muid;
    private final String fpanLast4Digits;
    private final int numberOfTokenPerDownload;
    private int sdkTxnCounter;
    private int sdkMaxCounter;
    private String encryptedTLVs;
    private List<String> wbkEncryptedTlv;
    private List<String> tokenDataEncryptedTlv;

    public NOFCardData(String issuerID, String cardID, String mid, String muid, String fpanLast4Digits,
                       int numberOfTokenPerDownload) {
        super(issuerID, cardID, "0");
        this.mid = mid;
        this.muid = muid;
        this.fpanLast4Digits = fpanLast4Digits;
        this.numberOfTokenPerDownload = numberOfTokenPerDownload;
    }

    public String getMid() {
        return mid;
    }

    public String getMuid() {
        return muid;
    }

    /** The NOF card id is the card id of the record. */
    public String getNofCardID() {
        return getCardID();
    }

    public String getFpanLast4Digits() {
        return fpanLast4Digits;
    }

    public int getSdkTxnCounter() {
        return sdkTxnCounter;
    }

    public void setSdkTxnCounter(int sdkTxnCounter) {
        this.sdkTxnCounter = sdkTxnCounter;
    }

    public int getSdkMaxCounter() {
        return sdkMaxCounter;
    }

    public void setSdkMaxCounter(int sdkMaxCounter) {
        this.sdkMaxCounter = sdkMaxCounter;
    }

    public int getNumberOfTokenPerDownload() {
        return numberOfTokenPerDownload;
    }

    public String getEncryptedTLVs() {
        return encryptedTLVs;
    }

    public void setEncryptedTLVs(String encryptedTLVs) {
        this.encryptedTLVs = encryptedTLVs;
    }

    public List<String> getWbkEncryptedTlv() {
        return wbkEncryptedTlv;
    }

    public void setWbkEncryptedTlv(List<String> wbkEncryptedTlv) {
        this.wbkEncryptedTlv = wbkEncryptedTlv;
    }

    public List<String> getTokenDataEncryptedTlv() {
        return tokenDataEncryptedTlv;
    }

    public void setTokenDataEncryptedTlv(List<String> tokenDataEncryptedTlv) {
        this.tokenDataEncryptedTlv = tokenDataEncryptedTlv;
    }

    public String toDebugString() {
        return "NOFCardData{cardID=" + getCardID() + ", issuerID=" + getIssuerID() + ", tokenID=" + getTokenID()
                + ", sdkTxnCounter=" + sdkTxnCounter + ", sdkMaxCounter=" + sdkMaxCounter
                + ", tokens=" + (wbkEncryptedTlv == null ? 0 : wbkEncryptedTlv.size()) + "}";
    }
}
