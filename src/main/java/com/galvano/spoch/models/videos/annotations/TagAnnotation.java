/*
 * Annotation subtype that adds no fields or behaviour to its Annotation parent.
 */
package com.galvano.spoch.models.videos.annotations;

public class TagAnnotation extends Annotation {
}
