/*
 * Wraps a replaceable list of TagDetailsRequest entries as a single request body.
 */
package com.galvano.spoch.models.tagmanagement.tagsets

class TagSetDetailsRequest(var tags: List<TagDetailsRequest>) {
}
