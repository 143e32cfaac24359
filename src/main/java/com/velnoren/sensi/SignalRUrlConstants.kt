package com.velnoren.sensi

// Storage key for the demo mode flag
val DEMO_MODE = "spinner_demoMode"
