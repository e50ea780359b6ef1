// Stand-in for the NETS Pay SDK message Token (com.abl.netspay.host.message): one downloaded token.
package com.abl.netspay.host.message;

public class Token {
    private String encryptedTLV;
    private String TLVSign;

    public String getEncryptedTLV() {
        return encryptedTLV;
    }

    public String getTLVSign() {
        return TLVSign;
    }
}
