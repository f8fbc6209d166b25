/*
 * Adapts Retrofit's callback to a NetworkCallback. A successful response passes through
 * processResponse, then beforeSuccess, then onSuccess. A 403 goes to on403, and any other error
 * status or transport failure goes to onError.
 */
package eu.mitara.kult.http;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class BaseCallback<T> implements Callback<T> {

    private NetworkCallback<T> mCallback;

    public BaseCallback(NetworkCallback<T> callback) {
        mCallback = callback;
    }

    private BaseCallback() {
    }

    protected NetworkCallback<T> getCallback() {
        return mCallback;
    }

    public void setCallback(NetworkCallback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful covers status codes 200 to 299; the body can still be null, for example on
        // a 204.
        if (response.isSuccessful()) {
            T body = response.body();
            processResponse(body);
            beforeSuccess(call, body, response.headers());
            onSuccess(body, response.headers());
        } else {
            if(response.code() != 403) {
                // Every dispatch checks for null, so a BaseCallback with no NetworkCallback just
                // drops the result.
                if (mCallback != null) {
                    mCallback.onError();
                }
            } else {
                if (mCallback != null) {
                    mCallback.on403();
                }
            }
        }
    }

    protected void onSuccess(T body, Headers headers) {
        if (mCallback != null) {
            mCallback.onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Timber.e(t, "Error requesting %1$s", call.request().url().toString());
        if (mCallback != null) {
            mCallback.onError();
        }
    }

    /**
     * Empty hook for subclasses, which also receive the call and the headers.
     */
    protected void beforeSuccess(Call<T> call, T body, Headers headers) {
    }

    public void processResponse(T body) {
    }
}
