package com.galvano.spoch.utils;

/**
 * Marker interface without methods.
 */

public interface VideoActionListener
{

}
