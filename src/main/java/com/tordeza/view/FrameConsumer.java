/*
 * Casts each emitted value to Bitmap, tags the player's thumbnail view "hasFrame", then shows the
 * bitmap in it.
 */
package com.tordeza.view;

import android.graphics.Bitmap;

public class FrameConsumer implements io.reactivex.functions.Consumer {
  final MyJZVideoPlayerStandard player;

  FrameConsumer(MyJZVideoPlayerStandard player) {
    this.player = player;
  }

  @Override public void accept(Object bitmap) {
    setFrame((Bitmap) bitmap);
  }

  public void setFrame(Bitmap bitmap) {
    player.thumbImageView.setTag("hasFrame");
    player.thumbImageView.setImageBitmap(bitmap);
  }
}
