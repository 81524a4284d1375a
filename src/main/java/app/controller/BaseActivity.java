/*
 * An abstract activity base that handles PromotionManager's listener callbacks. It ignores the
 * list of installed promoted apps. When one app is selected, it logs the identifier taken from
 * that app's link together with its expiry text. A single static StatusHolder is shared by all
 * subclasses and hands out the ApiClient singleton.
 */
package app.controller;

import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.common.LifecycleCallbacks;
import app.controller.api.ApiClient;
import app.controller.util.AppUtils;

import com.zallalix.appcontroller.model.Advertisement;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements LifecycleCallbacks, PromotionManager.PromotionListener {

    public static class StatusHolder {
        public int getCount() { throw null; }

        public ApiClient getService() {
            return ApiClient.getInstance();
        }
    }

    /**
     * Created once when the class loads; getHolder returns this same instance to every caller.
     */
    private static StatusHolder holder = new StatusHolder();

    public static StatusHolder getHolder() {
        return holder;
    }

    private Handler handler = new Handler();

    @Override
    protected void onPause() {
        handler.removeCallbacks(null);
        super.onPause();
    }

    @Override
    public void onPromotedAppsFound(List<Advertisement> apps) { }

    @Override
    public void onPromotedAppSelected(Advertisement advertisement) {
        // A null selection is skipped, so nothing is logged.
        if(advertisement != null) {
            String installedApp = AppUtils.extractId(advertisement.getLink());
            AppLog.logDebug("Installed Recommended App: " + installedApp + ", expire: " + advertisement.getExpire());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
