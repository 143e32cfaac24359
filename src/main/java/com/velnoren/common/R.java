package com.velnoren.common;

public final class R {
}
