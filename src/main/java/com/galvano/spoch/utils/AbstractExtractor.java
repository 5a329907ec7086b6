package com.galvano.spoch.utils;

/**
 * Base of the parsers that read a parameter object (value) out of an input such as a URL. Each
 * new extractor starts from the empty value its initialize() makes.
 */
public abstract class AbstractExtractor<I, O> {

    public O value;

    public AbstractExtractor() {
        initialize();
    }

    public abstract void initialize();
}
