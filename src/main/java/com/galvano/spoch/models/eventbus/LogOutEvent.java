/*
 * Marker event that carries no data; its type alone signals a logout.
 */
package com.galvano.spoch.models.eventbus;

public class LogOutEvent {}
