/*
 * Exposes an Android Bundle held by the implementing type.
 */
package com.velnoren.sensi.util

import android.os.Bundle

interface IBundleDelegatable  {
    val bundle: Bundle
}
