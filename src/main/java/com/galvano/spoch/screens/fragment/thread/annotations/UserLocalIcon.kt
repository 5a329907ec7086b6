/*
 * An Icon that holds a local resource id as its image source.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

class UserLocalIcon (val resourceId: Int) : Icon()
