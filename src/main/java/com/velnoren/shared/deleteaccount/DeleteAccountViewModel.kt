/*
 * Calls the delete-account API and turns the outcome into dialog states on a shared flow for the
 * UI to collect. Set deleteReason before deleteAccount, because its value is read when the success
 * dialog is emitted.
 */
package com.velnoren.shared.deleteaccount

import com.velnoren.shared.modules.DeleteAccountModule
import com.velnoren.shared.util.SharedLogger
import com.velnoren.shared.viewmodel.CoroutineViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    val module: DeleteAccountModule,
) : CoroutineViewModel() {
    var deleteReason: DeleteReason? = null
    /**
     * There is no replay. A dialog emitted while nothing is collecting is lost.
     */
    private val mutableDeleteDialogFlow = MutableSharedFlow<DeleteAccountDialog>()
    val deleteDialogFlow: SharedFlow<DeleteAccountDialog>
        get() = mutableDeleteDialogFlow

    fun deleteAccount() {
        coroutineScope.launch {
            try {
                val response = module.deleteAccountApi.deleteAccount()
                if (response.success) {
                    mutableDeleteDialogFlow.emit(SuccessDeleteDialog(deleteReason))
                } else {
                    mutableDeleteDialogFlow.emit(UnexpectedErrorDialog)
                }
            } catch (err: Throwable) {
                SharedLogger.error("DeleteAccountViewModel.deleteAccount: Unknown error $err")
                mutableDeleteDialogFlow.emit(UnexpectedErrorDialog)
            }
        }
    }

    fun dismissDialog() {
        coroutineScope.launch {
            // Emitting NoDialog is how a shown dialog is closed.
            mutableDeleteDialogFlow.emit(NoDialog)
        }
    }
}
