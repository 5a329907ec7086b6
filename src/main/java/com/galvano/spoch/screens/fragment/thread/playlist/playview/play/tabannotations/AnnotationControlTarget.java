/*
 * Empty marker interface implemented by TabTimeTagFragment; it declares no methods.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations;

public interface AnnotationControlTarget {}
