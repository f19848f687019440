// Stand-in for Audience Network: AdError, the error passed when an ad fails.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    /**
     * Message only here; Audience Network's AdError also has an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
