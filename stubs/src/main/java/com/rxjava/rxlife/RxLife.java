package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

/**
 * Stand-in for RxLife (com.github.liujingxing.rxlife, which no registry here serves): delivers an
 * Observable's results on the main thread and disposes the subscription when the owner is
 * destroyed.
 */
public final class RxLife {
    private RxLife() {
    }

    public static <T> ObservableConverter<T, Observable<T>> toMain(LifecycleOwner owner) {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            disposable.dispose();
                            source.getLifecycle().removeObserver(this);
                        }
                    }
                }));
    }
}
