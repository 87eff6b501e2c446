package a.b.k;

import android.content.Context;

import b.b.b.a.a.u.b_2;
import b.b.b.a.a.u.c_2;

/**
 * Stand-in for the Mobile Ads start-up (MobileAds.initialize), the one member of this merged
 * class the app still calls. No ad adapters exist here, so start-up completes at once with an
 * empty status.
 */
public class r {

  public static void p0(Context context, c_2 listener) {
    listener.a(new b_2());
  }
}
