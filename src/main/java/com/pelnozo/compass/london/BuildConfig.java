package com.pelnozo.compass.london;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
