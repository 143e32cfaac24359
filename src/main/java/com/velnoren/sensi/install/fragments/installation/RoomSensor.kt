/*
 * Declares the room sensor as a selectable product with its image and label.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.sensi.R

object RoomSensor: ProductType(
    imageId = R.drawable.room_sensor,
    textId = R.string.room_sensor
)
