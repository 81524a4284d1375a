// Stand-in for AndroidX AppCompatActivity (not served): a FragmentActivity using the platform Toolbar as its action bar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /**
     * The theme must have no window action bar, as with AppCompat.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        // Sets the platform action bar, where AppCompat would wrap the toolbar in its own support
        // action bar.
        setActionBar(toolbar);
    }
}
