// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): the TLV tags the card flow reads.
package com.quamera.nofsdk.replenish;

public enum TlvTag {
    APPLICATION_TRANSACTION_COUNTER("9F36"),
    ICC_SESSION_KEY("DF01");

    public final String hex;

    TlvTag(String hex) {
        this.hex = hex;
    }

    static TlvTag of(String hex) {
        for (TlvTag tag : values()) {
            if (tag.hex.equals(hex)) {
                return tag;
            }
        }
        return null;
    }
}
