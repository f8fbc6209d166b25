// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService
// (com.google.firebase:firebase-messaging), which is not served here. As in the real library, the
// service is started with an intent: "com.google.android.c2dm.intent.RECEIVE" carries a message
// in its extras (see RemoteMessage), "com.google.firebase.messaging.NEW_TOKEN" a new token (extra
// "token"). Each is handed to the subclass on a background thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class FirebaseMessagingService extends Service {

    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public final int onStartCommand(@Nullable final Intent intent, int flags, final int startId) {
        executor.execute(() -> {
            try {
                handleIntent(intent);
            } catch (RuntimeException e) {
                Timber.e(e, "FirebaseMessagingService: error handling %s", intent);
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    private void handleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        if (FirebaseMessaging.ACTION_NEW_TOKEN.equals(intent.getAction())) {
            String token = intent.getStringExtra(FirebaseMessaging.EXTRA_TOKEN);
            if (token != null) {
                onNewToken(token);
            }
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        } else {
            Timber.d("FirebaseMessagingService: unknown intent action %s", intent.getAction());
        }
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
