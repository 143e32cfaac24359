/*
 * Holds optional next and previous button handlers, each returning a Boolean.
 */
package com.velnoren.sensi.install

interface NextAndPreviousButtonContainer {
    var nextButtonListener: (() -> Boolean)?
    var previousButtonListener: (() -> Boolean)?
}
