/*
 * Bridges androidx ContentInfoCompat and OnReceiveContentListener to the platform View
 * content-receiving API, converting payloads and listeners on the way in and out.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public abstract class ViewReceiveContentHelper {
    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static androidx.core.view.ContentInfoCompat receiveContent(View view, androidx.core.view.ContentInfoCompat payload) {
        ContentInfo wrapped = payload.toContentInfo();
        ContentInfo wrappedResult = view.performReceiveContent(wrapped);
        // A null result means the view consumed all the content, so null is returned too.
        if (wrappedResult == null) {
            return null;
        }
        // When the platform returns the very object passed in, the caller's original compat object
        // is returned rather than a new wrapper.
        if (wrappedResult == wrapped) {
            return payload;
        }
        return ContentInfoCompat.toContentInfoCompat(wrappedResult);
    }

    public static void setReceiveContentListener(View view, String[] mimeTypes, OnReceiveContentListener listener) {
        // A null listener clears the platform listener; a non-null one is wrapped in
        // OnReceiveContentAdapter.
        if (listener == null) {
            view.setOnReceiveContentListener(mimeTypes, null);
        } else {
            unnamed.OnReceiveContentAdapter adapter = new unnamed.OnReceiveContentAdapter(listener);
            view.setOnReceiveContentListener(mimeTypes, adapter);
        }
    }
}
