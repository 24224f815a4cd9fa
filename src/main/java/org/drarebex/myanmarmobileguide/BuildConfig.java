package org.drarebex.myanmarmobileguide;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
