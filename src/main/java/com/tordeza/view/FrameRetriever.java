/*
 * Emits the first frame of the player's video as a single Bitmap, then completes; the frame is
 * taken with MediaMetadataRetriever at time 0 using the closest sync frame.
 */
package com.tordeza.view;

import io.reactivex.ObservableEmitter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.Hashtable;

public class FrameRetriever implements io.reactivex.ObservableOnSubscribe<Bitmap> {
  final MyJZVideoPlayerStandard player;

  FrameRetriever(MyJZVideoPlayerStandard player) {
    this.player = player;
  }

  @Override public void subscribe(ObservableEmitter<Bitmap> e) {
    MediaMetadataRetriever media = new MediaMetadataRetriever();
    try {
      // The URL is passed with an empty header map. If setDataSource throws, the exception leaves
      // subscribe, and the finally block still releases the retriever while ignoring any error
      // from release.
      media.setDataSource(player.videoUrl, new Hashtable<String, String>());
      e.onNext(media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
      e.onComplete();
    } finally {
      try {
        media.release();
      } catch (Exception ignored) {
      }
    }
  }
}
