package com.galvano.spoch.models.common;

/**
 * An x/y pair of a view or thumbnail transform.
 */
public class Translation extends Point {
}
