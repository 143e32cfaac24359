/*
 * Builder contract for ContentInfoCompat: set the clip, extras, flags, link URI and source, then
 * call build to get the finished object.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentInfoBuilder {
    ContentInfoCompat build();

    void setClip(ClipData clipData);

    void setExtras(Bundle bundle);

    void setFlags(int flags);

    void setLinkUri(Uri uri);

    void setSource(int source);
}
