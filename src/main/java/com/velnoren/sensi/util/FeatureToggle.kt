/*
 * Declares an empty class with no members, state or behavior.
 */
package com.velnoren.sensi.util

class FeatureToggle
