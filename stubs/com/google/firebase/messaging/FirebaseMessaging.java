// Stand-in for Firebase Cloud Messaging's token source (com.google.firebase.messaging), because FCM can't issue a
// token here (no project, no Google services). getToken gives this install's token: made once at random and kept in
// the app's preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  private FirebaseMessaging() {}

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  /**
   * Answers at once from preferences, with no FirebaseApp and no network, whereas FCM gets the
   * token from its servers and may replace it later.
   */
  public synchronized Task<String> getToken() {
    Context context = application();
    SharedPreferences prefs = context.getSharedPreferences("fcm_standin", Context.MODE_PRIVATE);
    String token = prefs.getString("token", null);
    if (token == null) {
      token = UUID.randomUUID().toString();
      prefs.edit().putString("token", token).apply();
    }
    return Tasks.forResult(token);
  }

  /** The app's process, as the SDK finds it through its FirebaseApp. */
  private static Context application() {
    try {
      return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No application", e);
    }
  }
}
