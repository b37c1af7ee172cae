/*
 * Ties a stream to a lifecycle: an observer added on subscribe disposes it at ON_DESTROY and is
 * removed again when the stream ends.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stand-in for RxLife's lifecycle-bound Observable, which no reachable registry serves: subscribe(observer)
 * subscribes, delivers on the main thread and disposes when the owner is destroyed.
 */
public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        LifecycleEventObserver[] watcher = new LifecycleEventObserver[1];
        upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    watcher[0] = (source, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            disposable.dispose();
                        }
                    };
                    owner.getLifecycle().addObserver(watcher[0]);
                })
                .doFinally(() -> owner.getLifecycle().removeObserver(watcher[0]))
                .subscribe(observer);
    }
}
