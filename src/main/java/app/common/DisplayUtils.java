package app.common;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUtils {
   // dp in pixels at the context's display density.
   public static float dpToPx(int dp, Context context) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
   }
}
