// Stand-in for the NETS Pay SDK message ApiGatewayPINBlockSubmissionRequest (com.abl.netspay.host.message): PIN block sent to the API gateway.
package com.abl.netspay.host.message;

/** The key request's fields plus the PIN block table. */
public class ApiGatewayPINBlockSubmissionRequest extends ApiGatewayPublicKeyRequest {
    private String table_data;

    public void setTable_data(String table_data) {
        this.table_data = table_data;
    }
}
