package com.velvonex.core.callback;

public interface CallBackListener<T> {
    void onSuccess(T t);
}
