// Stand-in for the NETS Pay SDK (com.abl.netspay) exception of the same name.
package com.abl.netspay.exception;

public class ForceUpdateException extends RuntimeException {
    public ForceUpdateException(String message) {
        super(message);
    }
}
