package com.qualenix.myprice.networking;

/**
 * Result of one API call, always delivered on the main thread.
 */
public interface APICallback<T>
{
    void onSuccess(T model);

    void onFailure(Exception exception);
}
