/*
 * Declares a marker interface with no members to implement.
 */
package com.galvano.spoch.utils

interface DrawerLayoutController
