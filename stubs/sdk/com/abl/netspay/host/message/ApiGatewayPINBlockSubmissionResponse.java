// Stand-in for the NETS Pay SDK message ApiGatewayPINBlockSubmissionResponse (com.abl.netspay.host.message): the API gateway's answer to a PIN block.
package com.abl.netspay.host.message;

public class ApiGatewayPINBlockSubmissionResponse {
    private String response_code;
    private String host_timestamp;

    public String getResponse_code() {
        return response_code;
    }

    public String getHost_timestamp() {
        return host_timestamp;
    }
}
