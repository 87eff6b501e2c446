/*
 * Scrolls the scroll view to imageView2's top, keeping x at 0. Positions are valid only after
 * layout has run.
 */
package app.listeners;

import com.zalraria.mlkit.MainActivity;

public class ScrollToTextRunnable implements Runnable{

  public final MainActivity activity;

  @Override
  public void run() {
    activity.scrollView.scrollTo(0, activity.imageView2.getTop());
  }

  public ScrollToTextRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
