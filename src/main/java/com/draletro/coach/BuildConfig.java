package com.draletro.coach;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
