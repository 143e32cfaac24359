package com.velnoren.sensi.util

import android.os.Bundle
import com.velnoren.sensi.environmentalcontrols.ECFragmentModel

/**
 * The ICD id is stored as a CharSequence, so the destination must read it with that type.
 */
const val ICDID_KEY = "icdid_key"
const val EXTRAS_EC_FRAGMENT_MODEL = "EXTRAS_EC_FRAGMENT_MODEL"

/**
 * Constructs an Android bundle from an [ECFragmentModel].
 *
 * @param model The model for the destination fragment.
 * @return A bundle with additional information that the destination fragment can use.
 */
fun createBundle(model: ECFragmentModel): Bundle {
    val bundle = Bundle()
    bundle.putParcelable(EXTRAS_EC_FRAGMENT_MODEL, model)

    return bundle
}

fun createIcdIdBundle(icdId: String): Bundle {
    val bundle = Bundle()
    bundle.putCharSequence(ICDID_KEY, icdId)

    return bundle
}
