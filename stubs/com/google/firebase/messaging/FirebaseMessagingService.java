// Stand-in for Firebase Cloud Messaging's service base (com.google.firebase.messaging), because the served SDK is
// replaced by the token stand-in beside it. FCM starts the app's service with a MESSAGING_EVENT intent carrying the
// message's data as extras; this base hands it to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  public void onMessageReceived(RemoteMessage message) {}

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Any intent with extras is taken as a message here, whereas the SDK checks the intent's
    // action first.
    if (intent != null && intent.getExtras() != null) onMessageReceived(new RemoteMessage(intent.getExtras()));
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
