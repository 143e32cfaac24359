/*
 * Thin wrappers over the Android media metrics builders: two return the PlaybackMetrics builder
 * after stamping a fixed player name or version string, and the rest pass one value unchanged to
 * the matching setter and return nothing. These framework classes exist only from Android API
 * level 31, so callers must run at that level or above.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/**
 * Static helpers that set fields on PlaybackMetrics and TrackChangeEvent builders.
 */
public abstract class PlaybackMetricsHelpers {

  /**
   * Returns the builder so the call can be chained with further setters.
   */
  public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
    return builder.setPlayerName("AndroidXMedia3");
  }

  public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
    return builder.setPlayerVersion("1.5.1");
  }

  /**
   * No validation or conversion happens here; the value reaches the framework setter as given, and
   * any rejection comes from that setter.
   */
  public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
    builder.setAudioUnderrunCount(value);
  }

  public static void setDrmType(PlaybackMetrics.Builder builder, int value) {
    builder.setDrmType(value);
  }

  public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long value) {
    builder.setNetworkBytesRead(value);
  }

  public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder,
      long value) {
    builder.setNetworkTransferDurationMillis(value);
  }

  public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
    builder.setVideoFramesPlayed(value);
  }

  public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
    builder.setVideoFramesDropped(value);
  }

  /**
   * TrackChangeEvent setters follow the same pattern for a track's audio, codec, format, language
   * and size fields.
   */
  public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int value) {
    builder.setAudioSampleRate(value);
  }

  public static void setChannelCount(TrackChangeEvent.Builder builder, int value) {
    builder.setChannelCount(value);
  }

  public static void setCodecName(TrackChangeEvent.Builder builder, String value) {
    builder.setCodecName(value);
  }

  public static void setBitrate(TrackChangeEvent.Builder builder, int value) {
    builder.setBitrate(value);
  }

  public static void setContainerMimeType(TrackChangeEvent.Builder builder, String value) {
    builder.setContainerMimeType(value);
  }

  public static void setSampleMimeType(TrackChangeEvent.Builder builder, String value) {
    builder.setSampleMimeType(value);
  }

  public static void setLanguage(TrackChangeEvent.Builder builder, String value) {
    builder.setLanguage(value);
  }

  public static void setWidth(TrackChangeEvent.Builder builder, int value) {
    builder.setWidth(value);
  }

  public static void setHeight(TrackChangeEvent.Builder builder, int value) {
    builder.setHeight(value);
  }
}
