// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): a job that tops up a card's tokens.
package com.quamera.nofsdk.replenish;

public interface KeyReplenisher {
    void replenishKeys();
}
