// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk): the stored part every card record shares.
package com.abl.nets.hcesdk.orm.database;

public class CardData {
    private final String issuerID;
    private final String cardID;
    private String tokenID;

    public CardData(String issuerID, String cardID, String tokenID) {
        this.issuerID = issuerID;
        this.cardID = cardID;
        this.tokenID = tokenID;
    }

    public String getIssuerID() {
        return issuerID;
    }

    public String getCardID() {
        return cardID;
    }

    public String getTokenID() {
        return tokenID;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    /** How long a downloaded token stays usable in minutes; the stand-in's tokens do not expire (0). */
    public int getTtlMins() {
        return 0;
    }
}
