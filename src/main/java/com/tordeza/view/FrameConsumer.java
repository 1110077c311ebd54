package com.tordeza.view;

import android.graphics.Bitmap;

public class FrameConsumer implements a.a.d.d {
  final MyJZVideoPlayerStandard player;

  FrameConsumer(MyJZVideoPlayerStandard player) {
    this.player = player;
  }

  @Override public void accept(Object bitmap) {
    setFrame((Bitmap) bitmap);
  }

  public void setFrame(Bitmap bitmap) {
    player.frameImageView.setTag("hasFrame");
    player.frameImageView.setImageBitmap(bitmap);
  }
}
