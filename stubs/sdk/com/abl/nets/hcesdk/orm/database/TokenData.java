// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk): the stored row of one token.
package com.abl.nets.hcesdk.orm.database;

import com.abl.nets.hcesdk.model.Token;

public class TokenData {
    private final String issuerID;
    private final String cardID;
    private final String tokenID;
    /** The token's TLV as received; only the encrypted copy below is what the store keeps. */
    private final transient String tokenTLV;
    private String encryptedTLVs;

    public TokenData(Token token) {
        issuerID = token.getIssuerID();
        cardID = token.getCardID();
        tokenID = token.getTokenID();
        tokenTLV = token.getEncryptedTLV();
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

    public String getTokenTLV() {
        return tokenTLV;
    }

    public String getEncryptedTLVs() {
        return encryptedTLVs;
    }

    public void setEncryptedTLVs(String encryptedTLVs) {
        this.encryptedTLVs = encryptedTLVs;
    }

    @Override
    public String toString() {
        return "TokenData{issuerID=" + issuerID + ", cardID=" + cardID + ", tokenID=" + tokenID + "}";
    }
}
