// Stand-in for BlurView (eightbitlab.com.blurview), because it is not on Maven Central.
// The blur algorithm handed to BlurView; the stand-in view does not blur (it draws its overlay colour).
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
  /**
   * Ignores the context, while the library's RenderScriptBlur creates a RenderScript from it.
   */
  public RenderScriptBlur(Context context) {}
}
