/*
 * Sort orders for the rooms list, each tied to the settings string that selects it.
 */
package com.galvano.spoch.main.ui.screens.home.rooms.models

enum class RoomsOrder(val value: String) {
    NAME("name"),
    DATE("created");

    companion object
}
