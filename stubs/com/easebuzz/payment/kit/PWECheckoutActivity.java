// Stand-in for the Easebuzz payment kit (com.easebuzz.payment.kit), because it is not on Maven Central and needs a
// merchant account. A plain billing stand-in: the checkout answers unpaid (payment_failed); only a test, through
// answerNextCheckoutPaidForTest(), can make the next checkout answer paid.
package com.easebuzz.payment.kit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import org.json.JSONException;
import org.json.JSONObject;

public class PWECheckoutActivity extends Activity {
  private static boolean nextCheckoutPaid;

  /** For tests only: the next checkout answers "payment_successfull". */
  public static synchronized void answerNextCheckoutPaidForTest() {
    nextCheckoutPaid = true;
  }

  private static synchronized boolean takePaidAnswer() {
    boolean paid = nextCheckoutPaid;
    nextCheckoutPaid = false;
    return paid;
  }

  /**
   * Answers and finishes at once without any payment screen, whereas the real kit shows its
   * checkout to the user before it returns a result.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String accessKey = getIntent().getStringExtra("access_key");
    String payMode = getIntent().getStringExtra("pay_mode");
    JSONObject response = new JSONObject();
    Intent result = new Intent();
    boolean paid = false;
    try {
      response.put("access_key", accessKey == null ? "" : accessKey);
      response.put("pay_mode", payMode == null ? "" : payMode);
      if (accessKey == null || accessKey.isEmpty()) {
        response.put("status", "failure");
        response.put("error", "Invalid access key");
      } else if (takePaidAnswer()) {
        paid = true;
        response.put("status", "success");
        response.put("error", "");
        response.put("message", "Payment successful");
      } else {
        response.put("status", "failure");
        response.put("error", "Payment not completed");
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    result.putExtra("result", paid ? "payment_successfull" : "payment_failed");
    result.putExtra("payment_response", response.toString());
    setResult(paid ? RESULT_OK : RESULT_CANCELED, result);
    finish();
  }
}
