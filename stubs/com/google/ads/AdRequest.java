// Stand-in for the ad SDK, which no registry serves: a request for an ad.
package com.google.ads;

public class AdRequest {
    /**
     * Empty in this stub, unlike the SDK's enum of failure codes.
     */
    public enum ErrorCode {
    }
}
