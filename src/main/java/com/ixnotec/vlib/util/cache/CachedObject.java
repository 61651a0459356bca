/*
 * Lazily holds a value from a Provider: get() asks the provider only while nothing is held, and
 * clear() or setProvider() drop the value so the next get() asks again.
 */
package com.ixnotec.vlib.util.cache;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlib.util.logic.lambda.Action1a;
import com.ixnotec.vlib.util.logic.lambda.Provider;

public class CachedObject<T> {
    protected volatile T data;
    protected volatile Provider<T> provider;

    public CachedObject(Provider<T> provider) {
        data = null;
        setProvider(provider);
    }

    @Nullable
    public T get() {
        // A null result is not kept, so the provider is asked again on each call until it returns
        // non-null.
        if(data == null) {
            data = provider.request();
        }
        return data;
    }

    public void ifPresent(Action1a<T> action) {
        get();
        if(data != null) action.execute(data);
    }

    public boolean isPresent() {
        // Never triggers a load; true only after get() or ifPresent() stored a non-null value.
        return data != null;
    }

    public void clear() {
        data = null;
    }

    public void setProvider(@NotNull Provider<T> provider) {
        if(provider == null) throw new NullPointerException("Provider<T> cannot be null when setting in CachedObject<T>");
        this.provider = provider;
        data = null;
    }

}
