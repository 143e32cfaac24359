/*
 * Builds an event context from a pseudonymous id and two experiment-id byte arrays, clear and
 * encrypted. Each setter stores its value and returns the same builder so calls can chain, and
 * build passes all three on.
 */
package com.google.android.datatransport;

import unnamed.DefaultEventContext;

public final class a extends EventContext.Builder {
    public String a;
    public byte[] b;
    public byte[] c;

    @Override
    public final EventContext build() {
        // Fields go in the order id, clear ids, encrypted ids; any setter never called leaves its
        // field null here.
        return new DefaultEventContext(this.a, this.b, this.c);
    }

    @Override
    public final EventContext.Builder setExperimentIdsClear(byte[] experimentIdsClear) {
        this.b = experimentIdsClear;
        return this;
    }

    @Override
    public final EventContext.Builder setExperimentIdsEncrypted(byte[] experimentIdsEncrypted) {
        this.c = experimentIdsEncrypted;
        return this;
    }

    @Override
    public final EventContext.Builder setPseudonymousId(String pseudonymousId) {
        this.a = pseudonymousId;
        return this;
    }
}
