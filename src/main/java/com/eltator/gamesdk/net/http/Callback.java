/*
 * Gets the outcome of one TwHttpUtils post: onNext with the answer parsed into clazz, or onError
 * with the HTTP code or -1.
 */
package com.eltator.gamesdk.net.http;

public abstract class Callback<T> {
    final Class<T> clazz;

    public Callback(Class<T> clazz) {
        this.clazz = clazz;
    }

    protected abstract void onError(int code, String message);

    protected abstract void onNext(T t);
}
