/*
 * Adapts a raw RxJava Consumer for the video player by casting each received value to Throwable
 * and passing it to onError.
 */
package com.tordeza.view;

public class ErrorConsumer implements io.reactivex.functions.Consumer {
  final MyJZVideoPlayerStandard player;

  ErrorConsumer(MyJZVideoPlayerStandard player) {
    this.player = player;
  }

  @Override public void accept(Object throwable) {
    onError((Throwable) throwable);
  }

  public void onError(Throwable throwable) {

  }
}
