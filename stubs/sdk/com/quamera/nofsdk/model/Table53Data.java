// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): the host's table 53 (cryptogram to verify),
// read as fixed-width fields: SDK counter (4), MUK timestamp (12), host timestamp (12),
// unpredictable number (32) and transaction cryptogram (16).
package com.quamera.nofsdk.model;

public class Table53Data {
    private final String data;
    private String sdkCounter;
    private String mukTimestamp;
    private String netsHostTimestamp;
    private String unpredictedNumber;
    private String txnCryptogram;

    public Table53Data(String data) {
        this.data = data;
    }

    public void parse() {
        if (data == null || data.length() < 76) {
            throw new IllegalArgumentException("Table 53 data is shorter than 76 characters");
        }
        sdkCounter = data.substring(0, 4);
        mukTimestamp = data.substring(4, 16);
        netsHostTimestamp = data.substring(16, 28);
        unpredictedNumber = data.substring(28, 60);
        txnCryptogram = data.substring(60, 76);
    }

    public String getSdkCounter() {
        return sdkCounter;
    }

    public String getMukTimestamp() {
        return mukTimestamp;
    }

    public String getNetsHostTimestamp() {
        return netsHostTimestamp;
    }

    public String getUnpredictedNumber() {
        return unpredictedNumber;
    }

    public String getTxnCryptogram() {
        return txnCryptogram;
    }
}
