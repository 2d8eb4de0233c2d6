/*
 * LiveData that hands each new value to only one observeSingle observer. setValue and postValue
 * clear a shared flag, and the first wrapped observer to run sets it again.
 */
package com.app.rqd.eventbus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleLiveData<T> extends MutableLiveData<T> {
    private boolean isConsumed = false;

    public void observeSingle(LifecycleOwner owner, Observer<? super T> observer) {
        // The flag is shared by all single observers, so only the first one notified gets each
        // value, while observers added with plain observe still see every value.
        super.observe(owner, t -> {
            if (!isConsumed) {
                isConsumed = true;
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void postValue(T value) {
        // Cleared at call time, before the main thread actually delivers the value.
        isConsumed = false;
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        isConsumed = false;
        super.setValue(value);
    }
}
