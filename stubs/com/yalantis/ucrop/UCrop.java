// Stand-in for uCrop (com.yalantis.ucrop), because the served version (2.2.0) is too old for the calls the app makes.
// An activity-less crop helper: getIntent crops the source image at once (centred, to the aspect ratio, JPEG at the
// chosen quality) into the destination Uri and returns an Intent carrying the request; the same Intent, handed
// back as the result, gives the cropped image's Uri to getOutput, or the failure to getError.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
  public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

  private static final String SOURCE = "ucrop.source";
  private static final String DESTINATION = "ucrop.destination";
  private static final String ERROR = "ucrop.error";
  private static final String ASPECT_X = "ucrop.aspect_x";
  private static final String ASPECT_Y = "ucrop.aspect_y";

  private final Intent cropIntent = new Intent();
  private final Bundle cropOptionsBundle = new Bundle();

  private UCrop(Uri source, Uri destination) {
    cropOptionsBundle.putParcelable(SOURCE, source);
    cropOptionsBundle.putParcelable(DESTINATION, destination);
  }

  public static UCrop of(Uri source, Uri destination) {
    return new UCrop(source, destination);
  }

  public UCrop withAspectRatio(float x, float y) {
    cropOptionsBundle.putFloat(ASPECT_X, x);
    cropOptionsBundle.putFloat(ASPECT_Y, y);
    return this;
  }

  public UCrop withOptions(Options options) {
    cropOptionsBundle.putAll(options.optionBundle);
    return this;
  }

  /**
   * Decodes, crops and writes the image on the calling thread before returning, whereas uCrop's
   * getIntent only builds an Intent for its crop activity; a failure here is stored in the Intent,
   * not thrown.
   */
  public Intent getIntent(Context context) {
    cropIntent.putExtras(cropOptionsBundle);
    try {
      crop(context.getContentResolver());
    } catch (Exception e) {
      cropIntent.removeExtra(DESTINATION);
      cropIntent.putExtra(ERROR, e);
    }
    return cropIntent;
  }

  private void crop(ContentResolver resolver) throws Exception {
    Uri source = cropOptionsBundle.getParcelable(SOURCE);
    Uri destination = cropOptionsBundle.getParcelable(DESTINATION);
    if (source == null || destination == null) throw new IllegalArgumentException("Both input and output Uri must be specified");
    Bitmap bitmap;
    try (InputStream in = resolver.openInputStream(source)) {
      bitmap = BitmapFactory.decodeStream(in);
    }
    if (bitmap == null) throw new IllegalArgumentException("Cannot decode image: " + source);
    float ratioX = cropOptionsBundle.getFloat(ASPECT_X, 0f);
    float ratioY = cropOptionsBundle.getFloat(ASPECT_Y, 0f);
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    if (ratioX > 0 && ratioY > 0) {
      if (width * ratioY > height * ratioX) width = Math.max(1, Math.round(height * ratioX / ratioY));
      else height = Math.max(1, Math.round(width * ratioY / ratioX));
    }
    Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    int quality = cropOptionsBundle.getInt(Options.QUALITY, Options.DEFAULT_QUALITY);
    try (OutputStream out = resolver.openOutputStream(destination)) {
      if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
        throw new IllegalStateException("Cannot write cropped image: " + destination);
      }
    }
  }

  public static Uri getOutput(Intent intent) {
    return intent.getParcelableExtra(DESTINATION);
  }

  public static Throwable getError(Intent result) {
    return (Throwable) result.getSerializableExtra(ERROR);
  }

  public static class Options {
    static final String QUALITY = "ucrop.quality";
    static final int DEFAULT_QUALITY = 90;

    final Bundle optionBundle = new Bundle();

    public void setCompressionQuality(int compressQuality) {
      optionBundle.putInt(QUALITY, compressQuality);
    }

    /**
     * Stored only, like the colour setters below: crop never reads these keys, and there is no
     * crop screen for free-style cropping or colours to affect.
     */
    public void setFreeStyleCropEnabled(boolean enabled) {
      optionBundle.putBoolean("ucrop.free_style", enabled);
    }

    public void setToolbarColor(int color) {
      optionBundle.putInt("ucrop.toolbar_color", color);
    }

    public void setStatusBarColor(int color) {
      optionBundle.putInt("ucrop.status_bar_color", color);
    }

    public void setActiveControlsWidgetColor(int color) {
      optionBundle.putInt("ucrop.active_controls_color", color);
    }

    public void setToolbarWidgetColor(int color) {
      optionBundle.putInt("ucrop.toolbar_widget_color", color);
    }
  }
}
