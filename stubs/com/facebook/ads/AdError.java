// Stand-in for the Facebook Audience Network ad service, which no registry here serves in a form
// that runs: only what EditActivity calls, with no ads behind it.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
