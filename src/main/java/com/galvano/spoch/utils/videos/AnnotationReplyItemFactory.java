/*
 * An empty class that declares no fields or methods.
 */
package com.galvano.spoch.utils.videos;

public class AnnotationReplyItemFactory {
}
