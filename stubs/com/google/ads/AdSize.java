// Stand-in for the ad SDK, which no registry serves: a banner's size.
package com.google.ads;

public enum AdSize {
    /**
     * Only SMART_BANNER here, unlike the SDK, which also offers fixed sizes such as BANNER.
     */
    SMART_BANNER
}
