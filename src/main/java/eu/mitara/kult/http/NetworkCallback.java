/*
 * Result listener where only onError is required; on403 defaults to onError.
 */
package eu.mitara.kult.http;

public abstract class NetworkCallback<T> {

    public void onSuccess(T response) {}
    public abstract void onError();
    public void on403() {onError();}
}
