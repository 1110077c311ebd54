/*
 * Supplies the server address to an RxJava Observable. On subscribe it emits
 * WelcomeActivity.getServerUrl() once and then completes, so each subscriber receives a single
 * value and the stream ends.
 */
package com.tordeza.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class LocaleEmitter implements ObservableOnSubscribe<String>
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final WelcomeActivity activity;

  LocaleEmitter(WelcomeActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void subscribe(ObservableEmitter<String> emitter) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{emitter}, this, changeQuickRedirect, false, 4546)) {
      PatchProxy.accessDispatchVoid(new Object[]{emitter}, this, changeQuickRedirect, false, 4546);
      return;
    }
    Locale.getDefault().toString();
    emitter.onNext(WelcomeActivity.getServerUrl());
    emitter.onComplete();
  }
}
