// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk): one payment token of a NOF card.
package com.abl.nets.hcesdk.model;

public class Token {
    private String cardID;
    private String issuerID;
    private String tokenID;
    private String encryptedTLV;
    private String tlvSigm;

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getIssuerID() {
        return issuerID;
    }

    public void setIssuerID(String issuerID) {
        this.issuerID = issuerID;
    }

    public String getTokenID() {
        return tokenID;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public String getEncryptedTLV() {
        return encryptedTLV;
    }

    public void setEncryptedTLV(String encryptedTLV) {
        this.encryptedTLV = encryptedTLV;
    }

    public void setTlvSigm(String tlvSigm) {
        this.tlvSigm = tlvSigm;
    }
}
