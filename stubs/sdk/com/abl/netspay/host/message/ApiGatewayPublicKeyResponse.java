// Stand-in for the NETS Pay SDK message ApiGatewayPublicKeyResponse (com.abl.netspay.host.message): the API gateway's answer to a key request.
package com.abl.netspay.host.message;

public class ApiGatewayPublicKeyResponse {
    private String response_code;
    private String table_data;

    public String getResponse_code() {
        return response_code;
    }

    public String getTable_data() {
        return table_data;
    }
}
