/*
 * Fetches capabilities for the given icdId over repository.socketIo and publishes the outcome to
 * that icdId's subject in the repository. A handler built with id 0 sends the request. It then
 * subscribes two more handlers of this same class: id 1 for the reply and id 2 for the failure.
 * All three share one repository and icdId, so every outcome goes to the same subject key. The
 * reply or error is wrapped and pushed to the BehaviorSubject that repository.subjects holds under
 * icdId; if no subject is registered there, the outcome is only logged.
 */
package unnamed;

import com.velnoren.sensi.api.data.CapabilitiesDTO;
import com.velnoren.sensi.api.data.CapabilitiesRequest;
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesReposData;
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesReposError;
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesRepository;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

// Id 0 starts the capabilities request, 1 handles its result, anything else handles its error.
public final class CapabilitiesFetchHandler implements Function1 {
   public final int id;
   public final CapabilitiesRepository repository;
   public final String icdId;

   public CapabilitiesFetchHandler(String icdId, CapabilitiesRepository repository, int id) {
      this.id = id;
      this.icdId = icdId;
      this.repository = repository;
   }

   /**
    * Builds the starter handler, so id is always 0 here.
    */
   public CapabilitiesFetchHandler(CapabilitiesRepository repository, String icdId) {
      this.id = 0;
      this.repository = repository;
      this.icdId = icdId;
   }

   @Override
   public final Object invoke(Object var1) {
      switch (this.id) {
         case 0: {
            Disposable it = (Disposable) var1;
            // Each start gets its own composite, which the doFinally action also holds, so it is
            // reachable once the Single succeeds, fails or is disposed.
            CompositeDisposable disposables = new CompositeDisposable();
            CapabilitiesRepository repository = this.repository;
            String icdId = this.icdId;
            // subscribeOn makes the subscription to this Single happen on repository.scheduler
            // rather than on the calling thread.
            Single single = repository.socketIo.emit(new CapabilitiesRequest(icdId), CapabilitiesDTO.Companion.serializer())
                  .subscribeOn(repository.scheduler)
                  .doFinally(new DisposeAction(disposables, 0));
            CapabilitiesFetchHandler onSuccess = new CapabilitiesFetchHandler(icdId, repository, 1);
            DispatchingConsumer2 successConsumer = new DispatchingConsumer2(onSuccess, 4);
            CapabilitiesFetchHandler onError = new CapabilitiesFetchHandler(icdId, repository, 2);
            disposables.add(single.subscribe(successConsumer, new DispatchingConsumer2(onError, 5)));
            return Unit.INSTANCE;
         }
         case 1: {
            CapabilitiesDTO dto = (CapabilitiesDTO) var1;
            Timber.Forest forest = Timber.Forest;
            String icdId = this.icdId;
            forest.d("CapabilitiesRepository.getCapabilities.icdId:" + icdId + ", " + dto);
            // If no subject is registered for icdId, the logged DTO is dropped, because this
            // method never creates a subject.
            BehaviorSubject subject = (BehaviorSubject) this.repository.subjects.get(icdId);
            if (subject != null) {
               subject.onNext(new CapabilitiesReposData(dto));
            }

            return Unit.INSTANCE;
         }
         default: {
            Throwable error = (Throwable) var1;
            Timber.Forest forest = Timber.Forest;
            String icdId = this.icdId;
            // Logs the throwable with the same message prefix as the success path; every id other
            // than 0 and 1 lands in this branch.
            forest.e(error, StringUtil.concat("CapabilitiesRepository.getCapabilities.icdId:", icdId));
            BehaviorSubject subject = (BehaviorSubject) this.repository.subjects.get(icdId);
            if (subject != null) {
               subject.onNext(new CapabilitiesReposError(error));
            }

            return Unit.INSTANCE;
         }
      }
   }
}
