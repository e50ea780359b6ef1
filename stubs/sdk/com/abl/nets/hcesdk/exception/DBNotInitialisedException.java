// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk) exception of the same name.
package com.abl.nets.hcesdk.exception;

public class DBNotInitialisedException extends RuntimeException {
    public DBNotInitialisedException(String message) {
        super(message);
    }
}
