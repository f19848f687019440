// Stand-in for AppLovin MAX: MaxError, the error passed when an ad fails.
package com.applovin.mediation;

public interface MaxError {
    /**
     * Only the message here; MAX's MaxError also gives getCode.
     */
    String getMessage();
}
