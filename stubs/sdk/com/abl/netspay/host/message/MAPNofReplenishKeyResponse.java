// Stand-in for the NETS Pay SDK message MAPNofReplenishKeyResponse (com.abl.netspay.host.message): the MAP host's answer to a token download.
package com.abl.netspay.host.message;

import java.util.List;

public class MAPNofReplenishKeyResponse {
    private String respCode;
    private String tokenId;
    private String nofCardID;
    private List<Token> tokenData;

    public String getRespCode() {
        return respCode;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getNofCardID() {
        return nofCardID;
    }

    public List<Token> getTokenData() {
        return tokenData;
    }
}
