/*
 * Has no fields or methods; an instance carries only its type.
 */
package com.galvano.spoch.main.core

class LogOutEvent
