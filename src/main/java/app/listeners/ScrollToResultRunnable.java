/*
 * Scrolls the scroll view vertically so compareButton's top edge comes to the top. getTop is only
 * meaningful after layout.
 */
package app.listeners;

import com.zalraria.mlkit.MainActivity;

public class ScrollToResultRunnable implements Runnable {

  public final MainActivity activity;

  @Override
  public void run() {
    activity.scrollView.scrollTo(0, activity.compareButton.getTop());
  }

  public ScrollToResultRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
