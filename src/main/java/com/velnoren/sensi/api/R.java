package com.velnoren.sensi.api;

public final class R {
}
