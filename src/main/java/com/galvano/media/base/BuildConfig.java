package com.galvano.media.base;

public final class BuildConfig {
}
