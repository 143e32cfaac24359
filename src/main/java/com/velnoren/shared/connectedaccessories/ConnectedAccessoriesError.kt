/*
 * Single failure result; it carries no detail about the cause.
 */
package com.velnoren.shared.connectedaccessories

data object ConnectedAccessoriesError : ConnectedAccessoriesResult()
