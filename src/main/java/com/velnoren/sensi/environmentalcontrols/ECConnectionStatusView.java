/*
 * Switches a connection warning area between a pulsing progress indicator and a warning image with
 * a message, using views found by id in the given view.
 */
package com.velnoren.sensi.environmentalcontrols;

import android.view.View;
import android.widget.TextView;

import com.velnoren.sensi.R;

public class ECConnectionStatusView {

    private final View warningView;
    private final View pulseView;
    private final View warningImage;
    private final TextView messageView;
    private final View warningLine;

    public ECConnectionStatusView(View view) {
        warningView = view.findViewById(R.id.ec_warning_view);
        pulseView = view.findViewById(R.id.pulse_animation_progress_bar);
        warningImage = view.findViewById(R.id.ec_warning_image);
        messageView = view.findViewById(R.id.ec_warning_text);
        warningLine = view.findViewById(R.id.ec_warning_line);
    }

    /**
     * Only the pulse, line and image change here; the message and container keep whatever
     * visibility they had.
     */
    public void showPulseWithMessage(String message) {
        pulseView.setVisibility(View.VISIBLE);
        warningLine.setVisibility(View.VISIBLE);
        warningImage.setVisibility(View.INVISIBLE);
        messageView .setText(message);
    }

    public void setWarningMessage(String message) {
        // The line and the container are left as they are.
        pulseView.setVisibility(View.INVISIBLE);
        warningImage.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void setVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the warning area keeps its space in the layout.
        int visibility = visible? View.VISIBLE : View.INVISIBLE;
        warningView.setVisibility(visibility);
    }

    /**
     * Also makes the container visible and hides the message and line, leaving only the pulse.
     */
    public void showPulse() {
        pulseView.setVisibility(View.VISIBLE);
        warningView.setVisibility(View.VISIBLE);
        warningImage.setVisibility(View.INVISIBLE);
        warningLine.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.INVISIBLE);
    }
}
