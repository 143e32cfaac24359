/*
 * Groups thermostat products, each pairing a SensiType with its product image and label.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.shared.wirepicker.configuration.SensiType

sealed class ThermostatType(val type: SensiType, val _image: Int, val _text: Int)
    : ProductType(imageId = _image, textId = _text)
