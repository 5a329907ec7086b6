/*
 * Marker interface with no members, so callers can invoke nothing through it.
 */
package com.galvano.media.player

interface MediaSourceGenerator
