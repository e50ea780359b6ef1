// Stand-in for the NETS NOF SDK's TLV cipher (com.quamera.nofsdk); see CryptoHelper: TLVs are kept
// as they are, so there is nothing to set up.
package com.quamera.nofsdk.replenish;

import javax.crypto.SecretKey;

public class TlvCipher {
    public void init(SecretKey key, SecureServiceProvider secureServiceProvider) {
    }
}
