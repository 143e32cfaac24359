/*
 * Kodein DI that uses the container of another DIAware's DI but reports its own context and
 * trigger; getDi returns this wrapper rather than the borrowed DI.
 */
package unnamed;

import org.kodein.di.DI;
import org.kodein.di.DIAware;
import org.kodein.di.DIContainer;
import org.kodein.di.DIContext;
import org.kodein.di.DITrigger;

public final class DelegatingDi implements DI {
    public final DI di;
    public final DIContext diContext;
    public final DITrigger diTrigger;

    public DelegatingDi(DIAware aware, DIContext diContext, DITrigger diTrigger) {
        // The borrowed DI is read once here, so a different DI returned by aware later is not
        // seen.
        DI di = aware.getDi();
        this.di = di;
        this.diContext = diContext;
        this.diTrigger = diTrigger;
    }

    @Override
    public DIContainer getContainer() {
        return this.di.getContainer();
    }

    @Override
    public DI getDi() {
        return this;
    }

    @Override
    public DIContext getDiContext() {
        return this.diContext;
    }

    @Override
    public DITrigger getDiTrigger() {
        return this.diTrigger;
    }
}
