// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): fund availability check of the registered card,
// run by CFABase.
package com.quamera.nofsdk.request;

public class CheckFundAvailability extends CFABase {
    public CheckFundAvailability(String amount) {
        super(amount);
        txnType = "CFA";
    }
}
