// Stand-in for Firebase Cloud Messaging's service base (com.google.firebase.messaging), because the served SDK is
// replaced by the token stand-in beside it. FCM starts the app's service with an intent: NEW_TOKEN carries "token",
// MESSAGING_EVENT carries the message's data as extras; this base hands each to onNewToken or onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

  public void onMessageReceived(RemoteMessage message) {}

  public void onNewToken(String token) {}

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) onNewToken(intent.getStringExtra("token"));
    else if (intent != null && intent.getExtras() != null) onMessageReceived(new RemoteMessage(intent.getExtras()));
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
