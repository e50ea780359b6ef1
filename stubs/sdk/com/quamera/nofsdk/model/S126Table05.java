// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): ISO 8583 field 126 table 05 (transaction
// cryptogram), written as the table id, a four-digit length and the fields in order.
package com.quamera.nofsdk.model;

public class S126Table05 {
    private final String data;

    public S126Table05(String cryptogram, String cryptogramData, String filler) {
        data = cryptogram + cryptogramData + filler;
    }

    public String toTlvString() {
        return String.format("05%04d", data.length()) + data;
    }
}
