/*
 * Callback for a contractor lookup that updates ContractorSettingsFragmentViewModel. Kind 0
 * handles the fetched Contractor, and any other kind handles the failure. Both log the contractor
 * ID and publish the outcome as a new view state on viewStateSubject: Found on success, Error on
 * failure.
 */
package unnamed;

import android.util.Log;

import com.velnoren.sensi.api.contractor.Contractor;
import com.velnoren.sensi.contractor.ContractorSettingsFragmentViewModel;
import com.velnoren.sensi.contractor.Found;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

public final class ContractorFetchCallback implements Function1 {
    public final int kind;
    public final String contractorId;
    public final ContractorSettingsFragmentViewModel viewModel;

    public ContractorFetchCallback(String contractorId, ContractorSettingsFragmentViewModel viewModel, int kind) {
        this.kind = kind;
        this.contractorId = contractorId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ContractorSettingsFragmentViewModel contractorSettingsFragmentViewModel = this.viewModel;
        String str = this.contractorId;
        switch (i) {
            case 0:
                Contractor contractor = (Contractor) obj;
                ContractorSettingsFragmentViewModel.Companion companion = ContractorSettingsFragmentViewModel.Companion;
                Log.d("@@", "ContractorSettingsFragmentViewModel.contractorModeRepo.getContractor success:" + str);
                // Stored before the emission, so anything reacting to Found already sees this
                // contractor; a null contractor is still stored before requireNonNull throws.
                contractorSettingsFragmentViewModel.pendingContractor = contractor;
                contractorSettingsFragmentViewModel.viewStateSubject.onNext(new Found(Objects.requireNonNull(contractor)));
                return Unit.INSTANCE;
            default:
                BehaviorSubject behaviorSubject = contractorSettingsFragmentViewModel.viewStateSubject;
                Throwable it = (Throwable) obj;
                ContractorSettingsFragmentViewModel.Companion companion2 = ContractorSettingsFragmentViewModel.Companion;
                Log.d("@@", "ContractorSettingsFragmentViewModel.contractorModeRepo.getContractor:" + str, it);
                // Only an HttpException with status 404 counts as not found; any other failure,
                // such as a 500 or a network error, becomes an Error that carries its message.
                if (!(it instanceof HttpException) || ((HttpException) it).code() != 404) {
                    String message = it.getMessage();
                    if (message == null) {
                        // A throwable without a message shows as "?".
                        message = "?";
                    }
                    // The trailing 0, 2 and null follow Kotlin's default-argument call form, so
                    // the second parameter keeps its default instead of 404.
                    behaviorSubject.onNext(new com.velnoren.sensi.contractor.Error(message, 0, 2, null));
                } else {
                    behaviorSubject.onNext(new com.velnoren.sensi.contractor.Error(null, 404));
                }
                return Unit.INSTANCE;
        }
    }
}
