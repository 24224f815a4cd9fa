// Stand-in for the ad SDK, which no registry serves: an ad that a listener is told of.
package com.google.ads;

public interface Ad {
}
