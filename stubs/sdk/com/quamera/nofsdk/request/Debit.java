// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): debit of the registered card, run by CFABase.
package com.quamera.nofsdk.request;

public class Debit extends CFABase {
    public Debit(String amount) {
        super(amount);
        txnType = "DEBIT";
    }

    /** The second attempt the host asks for (response code U9 or 55), with its cryptogram. */
    public Debit(String amount, String responseCode, String txnCryptogram) {
        super(amount, responseCode, txnCryptogram);
        txnType = "DEBIT";
    }
}
