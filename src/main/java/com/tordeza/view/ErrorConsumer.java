package com.tordeza.view;

public class ErrorConsumer implements a.a.d.d {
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
