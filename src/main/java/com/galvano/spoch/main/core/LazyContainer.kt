package com.galvano.spoch.main.core

class LazyContainer {
    /**
     * LinkedHashMap iterates entries in insertion order.
     */
    val map = LinkedHashMap<Any, Any>()
}
