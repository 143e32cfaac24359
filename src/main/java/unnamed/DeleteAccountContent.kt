/*
 * Draws the delete-account UI in one of two forms fixed at construction: a bottom bar with a red
 * delete button, or a full confirmation screen. Content() branches on the mode. Both forms read
 * the same SnapshotStateList of LostBenefit entries and the isDeleting flag, and pass onDelete on
 * to the button. The screen form scrolls its text and ConfirmSelectionList while
 * DeleteAccountButton stays fixed below them.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velnoren.sensi.R
import com.velnoren.sensi.deleteaccount.composables.ConfirmSelectionList
import com.velnoren.sensi.deleteaccount.composables.DeleteAccountButton
import com.velnoren.sensi.deleteaccount.composables.DeleteAccountButtonContent
import com.velnoren.sensi.deleteaccount.composables.LostBenefit
import com.velnoren.sensi.deleteaccount.composables.SpacerView
import com.velnoren.shared.LocaleDefinitions

/**
 * The primary constructor is private, so mode can only be 1 or 0, as set by the two public
 * constructors below. Those constructors take the same types in a different order, and the order
 * of the list and isDeleting arguments alone picks which form is built.
 */
class DeleteAccountContent private constructor(
    private val mode: Int,
    private val isDeleting: Boolean,
    private val selectedBenefits: SnapshotStateList<LostBenefit>,
    private val onDelete: () -> Unit
) {

    // Confirmation screen body
    constructor(
        isDeleting: Boolean,
        selectedBenefits: SnapshotStateList<LostBenefit>,
        onDelete: () -> Unit
    ) : this(1, isDeleting, selectedBenefits, onDelete)

    // Delete button bar
    constructor(
        selectedBenefits: SnapshotStateList<LostBenefit>,
        isDeleting: Boolean,
        onDelete: () -> Unit
    ) : this(0, isDeleting, selectedBenefits, onDelete)

    /**
     * In mode 0, the divider and the Box are emitted as two siblings into the caller's layout, so
     * the caller's scope decides how they are arranged.
     */
    @Composable
    fun Content() {
        // Mode 0 is the bar; every other value, which here can only be 1, draws the screen.
        when (mode) {
            0 -> {
                // With three entries and two selected, 2 != 3 gives false. An empty list gives 0
                // == 0, so the button can be enabled with nothing to confirm. Reading the
                // SnapshotStateList during composition makes changes to it recompose this branch.
                val isAllSelectionsConfirmed = selectedBenefits.count { benefit -> benefit.isSelected } == selectedBenefits.size

                HorizontalDivider(
                    color = MaterialTheme.colorScheme.outlineVariant
                )

                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.fillMaxWidth().wrapContentSize().padding(16.dp)
                ) {
                    // The button is disabled while isDeleting is true, so onDelete cannot be
                    // tapped again in that state; its colors come from the theme's error pair.
                    Button(
                        onClick = { onDelete() },
                        enabled = isAllSelectionsConfirmed && !isDeleting,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.error,
                            contentColor = MaterialTheme.colorScheme.onError
                        )
                    ) {
                        DeleteAccountButtonContent(
                            isDeleting = isDeleting,
                            isAllSelectionsConfirmed = isAllSelectionsConfirmed
                        )
                    }
                }
            }
            else -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // weight(1f) gives this column only the height left after DeleteAccountButton
                    // is measured, which keeps the button at the bottom while this part scrolls.
                    // Because padding follows verticalScroll, the 16dp inset scrolls with the
                    // content.
                    Column(
                        modifier = Modifier.fillMaxSize().weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // requiredSize fixes a 180dp square before the top padding is applied, so
                        // the 20dp comes out of that square and the image is fitted into 180 by
                        // 160 dp.
                        Image(
                            painter = painterResource(R.drawable.delete_account_phone),
                            contentDescription = "Delete Account Image",
                            contentScale = ContentScale.Fit,
                            modifier = Modifier.requiredSize(180.dp).padding(top = 20.dp)
                        )

                        SpacerView()

                        Text(
                            text = LocaleDefinitions.DELETE_ACCOUNT_ARE_YOU_SURE.localizedValue,
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 24.sp
                        )

                        SpacerView()

                        Text(
                            text = LocaleDefinitions.DELETE_ACCOUNT_PERMANENT.localizedValue,
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 14.sp
                        )

                        SpacerView()

                        Text(
                            text = LocaleDefinitions.DELETE_ACCOUNT_CONFIRM_UNDERSTANDING.localizedValue,
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )

                        SpacerView()

                        ConfirmSelectionList(
                            isDeleting = isDeleting,
                            lostBenefits = selectedBenefits
                        )

                        SpacerView()
                    }

                    // This sits after the scrolling column and outside it, so it never scrolls; it
                    // shares the list, flag and callback with ConfirmSelectionList.
                    DeleteAccountButton(
                        isDeleting = isDeleting,
                        lostBenefits = selectedBenefits,
                        onDelete = onDelete
                    )
                }
            }
        }
    }
}
