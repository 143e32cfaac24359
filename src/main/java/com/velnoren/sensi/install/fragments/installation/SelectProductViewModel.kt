/*
 * Holds one selectable product row, with image and color resource ids.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.shared.wirepicker.configuration.SensiType

data class SelectProductViewModel(val image: Int, val text: String, val color: Int, val type: SensiType?)
