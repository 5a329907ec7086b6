package com.galvano.spoch.utils;

/**
 * Marks a draft that holds annotation changes.
 */
public interface AnnotationDraftable {
}
