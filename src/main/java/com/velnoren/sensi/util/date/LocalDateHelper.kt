package com.velnoren.sensi.util.date

/**
 * Held by the dashboard view model and the energy programs screen; neither calls a member yet.
 */
class LocalDateHelper
