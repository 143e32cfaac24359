package com.velnoren.sensi.dashboard

/**
 * Implemented by list entries exposing an integer identifier for lookup.
 */
interface IListItem {
    /**
     * Id of the item.
     */
    val id: Int
}
