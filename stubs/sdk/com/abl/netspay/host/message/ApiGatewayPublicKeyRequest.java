// Stand-in for the NETS Pay SDK message ApiGatewayPublicKeyRequest (com.abl.netspay.host.message): key request sent to the API gateway.
package com.abl.netspay.host.message;

public class ApiGatewayPublicKeyRequest {
    private String stan;
    private String condition_code;
    private String host_mid;
    private String message_type;
    private String posting_date;
    private String retrieval_ref;
    private String SDK_counter;
    private String transaction_date;
    private String transaction_time;
    private String uuid;

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setCondition_code(String condition_code) {
        this.condition_code = condition_code;
    }

    public void setHost_mid(String host_mid) {
        this.host_mid = host_mid;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setPosting_date(String posting_date) {
        this.posting_date = posting_date;
    }

    public void setRetrieval_ref(String retrieval_ref) {
        this.retrieval_ref = retrieval_ref;
    }

    public void setSDK_counter(String SDK_counter) {
        this.SDK_counter = SDK_counter;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public void setTransaction_time(String transaction_time) {
        this.transaction_time = transaction_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
