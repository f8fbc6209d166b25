// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), whose tokens
// come from Google's servers through Play services, which cannot be had here. The token is made
// once per install and kept in SharedPreferences; when it is first made, the app's
// FirebaseMessagingService is told through onNewToken, as the real library does.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class FirebaseMessaging {

    /** The intent action a messaging service is declared with in the manifest. */
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    static final String EXTRA_TOKEN = "token";

    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    private final Context context;
    private final Executor executor = Executors.newSingleThreadExecutor();

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * The token of this install: the stored one, or a new one that is stored and handed to the
     * app's messaging service.
     */
    @NonNull
    public Task<String> getToken() {
        final TaskCompletionSource<String> result = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                result.setResult(blockingGetToken());
            } catch (RuntimeException e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    private String blockingGetToken() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token != null) {
            return token;
        }
        token = newToken();
        preferences.edit().putString(KEY_TOKEN, token).commit();
        notifyNewToken(token);
        return token;
    }

    /** An installation id, a colon, then the registration part. */
    private static String newToken() {
        SecureRandom random = new SecureRandom();
        byte[] id = new byte[16];
        byte[] registration = new byte[100];
        random.nextBytes(id);
        random.nextBytes(registration);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(id, flags).substring(0, 22) + ":APA91b" + Base64.encodeToString(registration, flags);
    }

    private void notifyNewToken(String token) {
        Intent query = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty()) {
            Timber.d("FirebaseMessaging: no messaging service declared, new token not delivered");
            return;
        }
        ResolveInfo service = services.get(0);
        Intent intent = new Intent(ACTION_NEW_TOKEN)
                .setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name))
                .putExtra(EXTRA_TOKEN, token);
        try {
            context.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            Timber.w(e, "FirebaseMessaging: cannot start the messaging service for the new token");
        }
    }
}
