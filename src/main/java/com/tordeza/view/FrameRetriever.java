package com.tordeza.view;

import a.a.h_2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.Hashtable;

public class FrameRetriever implements a.a.i<Bitmap> {
  final MyJZVideoPlayerStandard player;

  FrameRetriever(MyJZVideoPlayerStandard player) {
    this.player = player;
  }

  @Override public void a(h_2<Bitmap> e) {
    MediaMetadataRetriever media = new MediaMetadataRetriever();
    media.setDataSource(player.videoUrl, new Hashtable<String, String>());
    e.a(media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
    e.d_();
  }
}
