/*
 * Combines latest-thread, playlist-thread and room clicks into one listener.
 */
package com.galvano.spoch.screens.fragment.home

interface OnItemClicked : HomeLatestClickListener, HomeRoomClickListener
