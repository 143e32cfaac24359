package unnamed

import androidx.fragment.app.Fragment
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.util.ReviewManagerInterface
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.instance
import timber.log.Timber

/**
 * The in-app review prompt the control screen launches once ReviewPrompter's conditions hold: it
 * asks Play for the review info, then shows the review sheet over the fragment's activity. A
 * failed request (no Play Store) is logged and shows nothing.
 */
class ReviewPromptAction(private val fragment: Fragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reviewManager: ReviewManagerInterface = SensiApplication.directDI().instance()
        try {
            val info = reviewManager.requestReviewInfo()
            fragment.activity?.let { reviewManager.launchReviewSheet(it, info) }
        } catch (e: Exception) {
            Timber.e(e, "ReviewPromptAction: review flow failed")
        }
    }
}
