/*
 * An Icon that holds a URL string as its image source.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

class UserUrlIcon (val url: String) : Icon()
