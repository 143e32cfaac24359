/*
 * One click handler serves two buttons of ConnectRoomSensorFragment and chooses its action by
 * classId. Both paths read the fragment's context or activity at click time, so a click after the
 * fragment is detached does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.velnoren.sensi.install.fragments.installation.ConnectRoomSensorFragment;
import com.velnoren.shared.LocaleDefinitions;

public final class ConnectRoomSensorClickListener implements View.OnClickListener {
    // 0 opens the sensor support page, any other value closes the activity.
    public final int classId;
    public final ConnectRoomSensorFragment fragment;

    public ConnectRoomSensorClickListener(ConnectRoomSensorFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.classId) {
            case 0:
                Context it = this.fragment.getContext();
                if (it != null) {
                    // The support URL is resolved for the current locale on each click and opened
                    // through the fragment's urlLauncher.
                    Uri parse = Uri.parse(LocaleDefinitions.SENSOR_SUPPORT_URL.getLocalizedValue());
                    this.fragment.urlLauncher.launchURL(it, parse);
                    return;
                }
                return;
            default:
                Activity activity = this.fragment.getActivity();
                // getActivity is null once the fragment is detached, so there is then nothing to
                // finish.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
        }
    }
}
