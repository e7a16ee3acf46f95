package com.garrivio.android.workshop;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
