package com.galvano.spoch;

public final class BuildConfig {
}
