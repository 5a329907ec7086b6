/*
 * Insertion-ordered map from names to objects, exposed as a plain Java field.
 */
package com.galvano.spoch.main.core

class LazyContainer {
    @JvmField
    val instances = LinkedHashMap<String, Any>()
}
