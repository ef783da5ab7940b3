/*
 * A process-wide registry of keyed LiveData channels. with() returns the channel for a key,
 * creating it on first request, so every caller with the same key shares one object. Each channel
 * counts its setValue calls. observe() wraps the observer so that it passes on only values set
 * after that observer subscribed.
 */
package com.example.miaoyingx.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Named channels between screens. An observer receives only values posted after it started
 * observing, so a screen opened later does not act on an old event.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();
    /**
     * Plain HashMap; with() is synchronized so that two threads asking for a new key at once still
     * get the same channel.
     */
    private final Map<String, BusLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        BusLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new BusLiveData<>();
            channels.put(key, channel);
        }
        return (MutableLiveData<T>) channel;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            // Counting happens before the value is stored. postValue also ends in setValue on the
            // main thread, so posted values are counted too.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
            // The version at subscribe time. Example: if version is 3 when observe runs,
            // LiveData's replay of the current value is dropped because 3 is not greater than 3,
            // and the next set (version 4) is delivered.
            final int start = version;
            // LiveData registers the wrapper, not observer itself, so the registration ends with
            // the owner's lifecycle.
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(T value) {
                    if (version > start) {
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
