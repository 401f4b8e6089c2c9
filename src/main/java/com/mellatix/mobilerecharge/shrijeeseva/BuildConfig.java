package com.mellatix.mobilerecharge.shrijeeseva;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
