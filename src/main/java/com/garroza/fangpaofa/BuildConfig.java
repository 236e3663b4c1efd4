package com.garroza.fangpaofa;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
