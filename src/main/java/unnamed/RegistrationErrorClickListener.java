/*
 * Handles clicks on a registration error screen, with the constructor's action value choosing the
 * behaviour. Action 0 routes the installation flow according to the fragment's
 * registrationErrorCode. Any other action opens the fragment's helpUrl through its urlLauncher.
 * One class can thus serve several buttons, each built with its own action and sharing the
 * fragment's state.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.velnoren.sensi.install.InstallTag;
import com.velnoren.sensi.install.InstallationActivity;
import com.velnoren.sensi.install.fragments.registration.RegistrationErrorFragment;
import com.velnoren.sensi.util.InAppBrowserLauncher;

public final class RegistrationErrorClickListener implements View.OnClickListener {

    public RegistrationErrorClickListener(RegistrationErrorFragment registrationErrorFragment, int action) {
        this.action = action;
        this.fragment = registrationErrorFragment;
    }

    @Override
    public final void onClick(View view) {
        RegistrationErrorFragment fragment = this.fragment;
        // Only 0 is special; every other value, not just 1, takes the help-link branch.
        switch (this.action) {
            case 0:
                // 409 sets transfer-needed and advances with showNextFragment; 412 goes back to
                // CONNECT_TO_WIFI; 400, 406 and every other code go back to NAME_TSTAT.
                switch (fragment.registrationErrorCode) {
                    case 409:
                        fragment.getInstallationActivity().getInstallPathNavigationModel().setTransferNeeded(true);
                        fragment.getInstallationActivity().showNextFragment();
                        break;
                    case 406:
                    case 400: {
                        InstallationActivity installationActivity = fragment.getInstallationActivity();
                        InstallTag tag = InstallTag.NAME_TSTAT;
                        // In every branch that jumps to a tag, resetBackToThisInstallTag runs
                        // before navigateToTag, and both calls use the same tag.
                        installationActivity.resetBackToThisInstallTag(tag);
                        fragment.getInstallationActivity().navigateToTag(tag);
                        break;
                    }
                    case 412: {
                        InstallationActivity installationActivity = fragment.getInstallationActivity();
                        InstallTag tag = InstallTag.CONNECT_TO_WIFI;
                        installationActivity.resetBackToThisInstallTag(tag);
                        fragment.getInstallationActivity().navigateToTag(tag);
                        break;
                    }
                    // Unlisted codes, for example 500, end up here and behave exactly like 400 and
                    // 406.
                    default: {
                        InstallationActivity installationActivity = fragment.getInstallationActivity();
                        InstallTag tag = InstallTag.NAME_TSTAT;
                        installationActivity.resetBackToThisInstallTag(tag);
                        fragment.getInstallationActivity().navigateToTag(tag);
                        break;
                    }
                }
                break;
            default:
                Context context = fragment.getContext();
                // getContext returns null when the fragment is not attached; in that case the
                // click is ignored.
                if (context != null) {
                    InAppBrowserLauncher inAppBrowserLauncher = fragment.urlLauncher;
                    String helpUrl = fragment.helpUrl;
                    // helpUrl is read and parsed on each click, so the launch uses the field's
                    // current value.
                    Uri data = Uri.parse(helpUrl);

                    inAppBrowserLauncher.launchURL(context, data);
                }
                break;
        }
    }

    public final int action;
    public final RegistrationErrorFragment fragment;

}
