package com.zensanix.NeonWallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens: lays out the content, titles the action bar and takes its up arrow to
 * the first reachable parent screen.
 */
public abstract class AndromoActivity extends AppCompatActivity {

  /**
   * Finds the parent screen of an activity among the class names it lists.
   */
  public static class NavigationHelper {
    /**
     * The first listed class that loads and is not the activity's own, or null.
     */
    Class<?> findParent(AndromoActivity activity) {
      for (String name : activity.getParentClassNamesArray()) {
        try {
          Class<?> c = Class.forName(name);
          if (c != activity.getClass()) {
            return c;
          }
        } catch (ClassNotFoundException ignored) {
        }
      }
      return null;
    }

    public boolean canReachParent(AndromoActivity activity, String style) {
      return findParent(activity) != null;
    }
  }

  private final NavigationHelper navigationHelper = new NavigationHelper();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView();
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null && isToolbarEnabled()) {
      actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
    }
  }

  protected void setToolbarTitle(int titleId) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(titleId);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home && isParentReachable()) {
      Intent up = new Intent(this, navigationHelper.findParent(this));
      up.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(up);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public void onDelayedAdLoad() {
  }

  protected abstract void setContentView();

  protected abstract String getActivityTitleForAnalytics();

  protected abstract String getActivityTypeForAnalytics();

  protected abstract boolean getHandleCustomWindowColor();

  public abstract String[] getParentClassNamesArray();

  protected abstract boolean isDetailActivity();

  protected abstract boolean isParentReachable();

  protected abstract boolean isToolbarEnabled();
}
