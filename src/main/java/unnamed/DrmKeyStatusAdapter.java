/*
 * Bridges platform MediaDrm key-status callbacks to an ExoMediaDrm listener. Each platform
 * KeyStatus is rebuilt as an ExoMediaDrm.KeyStatus with the same status code and key id, and the
 * converted list is forwarded.
 */
package unnamed;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Both fields are fixed at construction, so one instance serves exactly one FrameworkMediaDrm and
 * one listener.
 */
public final class DrmKeyStatusAdapter implements MediaDrm.OnKeyStatusChangeListener {
    public final FrameworkMediaDrm frameworkDrm;
    public final ExoMediaDrm.OnKeyStatusChangeListener keyStatusListener;

    public DrmKeyStatusAdapter(FrameworkMediaDrm frameworkDrm, ExoMediaDrm.OnKeyStatusChangeListener keyStatusListener) {
        this.frameworkDrm = frameworkDrm;
        this.keyStatusListener = keyStatusListener;
    }

    /**
     * The platform MediaDrm argument is not forwarded. The listener receives the wrapping
     * FrameworkMediaDrm held by this object instead.
     */
    @Override // android.media.MediaDrm.OnKeyStatusChangeListener
    public final void onKeyStatusChange(MediaDrm mediaDrm, byte[] sessionId, List list, boolean hasNewUsableKey) {
        // The new list keeps the platform list's order. An empty input yields an empty list, which
        // is still delivered.
        ArrayList<ExoMediaDrm.KeyStatus> arrayList = new ArrayList<>();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaDrm.KeyStatus keyStatus = (MediaDrm.KeyStatus) it.next();
            arrayList.add(new ExoMediaDrm.KeyStatus(keyStatus.getStatusCode(), keyStatus.getKeyId()));
        }
        // The session id array and the hasNewUsableKey flag pass through unchanged.
        this.keyStatusListener.onKeyStatusChange(this.frameworkDrm, sessionId, arrayList, hasNewUsableKey);
    }
}
