// Stand-in for androidx.recommendation, which no registry serves: builds the recommendation's Notification locally.
package androidx.recommendation.app;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

/** A content recommendation: title, text, image and badge icon, posted as a Notification. */
public final class ContentRecommendation {
    private final String title;
    private final String text;
    private final Bitmap contentImage;
    private final int badgeIconId;

    private ContentRecommendation(Builder builder) {
        this.title = builder.title;
        this.text = builder.text;
        this.contentImage = builder.contentImage;
        this.badgeIconId = builder.badgeIconId;
    }

    /**
     * Builds a recommendation-category Notification: the badge icon as its small icon, the image as
     * its large icon, the title and the text as its content. Its extras bundle is there for callers to fill.
     */
    @SuppressWarnings("deprecation")
    public Notification getNotificationObject(Context context) {
        Notification.Builder builder = new Notification.Builder(context)
                .setCategory(Notification.CATEGORY_RECOMMENDATION)
                .setContentTitle(title)
                .setContentText(text)
                .setLocalOnly(true);
        if (badgeIconId != 0) {
            builder.setSmallIcon(badgeIconId);
        }
        if (contentImage != null) {
            builder.setLargeIcon(contentImage);
        }
        return builder.build();
    }

    public static final class Builder {
        private String title;
        private String text;
        private Bitmap contentImage;
        private int badgeIconId;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setContentImage(Bitmap image) {
            this.contentImage = image;
            return this;
        }

        public Builder setBadgeIcon(int iconResourceId) {
            this.badgeIconId = iconResourceId;
            return this;
        }

        public ContentRecommendation build() {
            return new ContentRecommendation(this);
        }
    }
}
