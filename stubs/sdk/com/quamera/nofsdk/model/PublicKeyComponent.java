// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): one RSA public key (id, exponent, modulus).
package com.quamera.nofsdk.model;

public class PublicKeyComponent {
    private final String id;
    private final String exponent;
    private final String modulus;

    public PublicKeyComponent(String id, String exponent, String modulus) {
        this.id = id;
        this.exponent = exponent;
        this.modulus = modulus;
    }

    public String getId() {
        return id;
    }
}
