/*
 * One click listener class serves five unrelated click targets, picking its behaviour by kind and
 * using the target and position captured at construction. Depending on kind, it pushes the chosen
 * item into the bottom sheet's mode subject, moves a dots indicator's pager, opens a program link
 * from the energy-programs list, navigates to a destination with arguments, or applies an option
 * from a media control list and closes its popup. Each branch casts the target, so its type must
 * match the kind.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.media3.ui.PlayerControlView;
import androidx.navigation.Navigation;

import com.velnoren.sensi.energyprograms.EnergyProgramsAdapter;
import com.velnoren.sensi.energyprograms.ListItem;
import com.velnoren.sensi.energyprograms.ProgramItem;
import com.velnoren.sensi.environmentalcontrols.systemmode.BottomSheetAdapter;
import com.velnoren.sensi.util.dotsindicator.BaseDotsIndicator;
import com.velnoren.sensi.util.dotsindicator.DotsIndicator;

public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Values 0 to 3 pick a branch; any other value treats the target as an androidx.media3.ui.e.
     */
    public final int kind;
    /**
     * Index into the target's list for most kinds, but the navigation destination id when kind is
     * 3.
     */
    public final int position;
    public final Object target;

    public ClickDispatcher2(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.position = i;
    }

    /**
     * Fixes kind at 3, so position serves as the destination id and the bundle as the navigation
     * arguments.
     */
    public ClickDispatcher2(int position, Bundle bundle) {
        this.kind = 3;
        this.position = position;
        this.target = bundle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BottomSheetAdapter bottomSheetAdapter = (BottomSheetAdapter) this.target;
                bottomSheetAdapter.modeChangeSubject.onNext(bottomSheetAdapter.getItem(this.position));
                break;
            case 1:
                BaseDotsIndicator baseDotsIndicator = (DotsIndicator) this.target;
                if (baseDotsIndicator.getDotsClickable()) {
                    BaseDotsIndicator.Pager pager = baseDotsIndicator.getPager();
                    // A null pager counts as zero pages, so clicks do nothing until a pager is
                    // attached; for example, with 3 pages, tapping dot 3 or higher is ignored.
                    if (this.position < (pager == null ? 0 : pager.getCount())) {
                        BaseDotsIndicator.Pager pager2 = baseDotsIndicator.getPager();
                        int i = this.position;
                        pager2.setCurrentItem(i, true);
                        break;
                    }
                }
                break;
            case 2:
                EnergyProgramsAdapter energyProgramsAdapter = (EnergyProgramsAdapter) this.target;
                ListItem listItem = (ListItem) energyProgramsAdapter.consolidatedList.get(this.position);
                // Non-program rows in the consolidated list are skipped; only ProgramItem entries
                // launch a link.
                if (listItem instanceof ProgramItem) {
                    EnergyProgramsAdapter.OnProgramSelectedListener onProgramSelectedListener = energyProgramsAdapter.onProgramSelectedListener;
                    // With no listener set, the click is dropped without effect.
                    if (onProgramSelectedListener != null) {
                        onProgramSelectedListener.launchProgramUrl(((ProgramItem) listItem).getUrl());
                    }
                }
                break;
            case 3:
                int i2 = this.position;
                Bundle bundle = (Bundle) this.target;
                Navigation.findNavController(view).navigate(i2, bundle);
                break;
            default:
                androidx.media3.ui.e options = (androidx.media3.ui.e) this.target;
                PlayerControlView playerControlView = options.g;
                int i3 = this.position;
                // Picking the index equal to options.f skips the PlayerControlView.a call, but the
                // popup is dismissed either way.
                if (i3 != options.f) {
                    PlayerControlView.a(playerControlView, options.e[i3]);
                }
                playerControlView.p.dismiss();
                break;
        }
    }
}
