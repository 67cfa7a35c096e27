/*
 * Stand-in for a MAX error (see MaxFullscreenAd in com.applovin.mediation.ads).
 */
package com.applovin.mediation;

public class MaxError {

    private final int code;

    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
