// Stand-in for Facebook Audience Network's AdError (an ad service, not rebuilt): the error an ad callback gets.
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
