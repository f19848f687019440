// Stand-in for IronSource: IronSourceError, the error passed when an ad fails.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final String errorMessage;

    /**
     * Takes only a message, unlike IronSource's IronSourceError, which also holds an error code.
     */
    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
