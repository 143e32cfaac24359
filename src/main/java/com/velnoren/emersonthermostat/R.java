package com.velnoren.emersonthermostat;

public final class R {
}
