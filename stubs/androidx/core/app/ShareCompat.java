// Stand-in for AndroidX Core's ShareCompat (not served): builds and starts an ACTION_SEND chooser.
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;

public final class ShareCompat {

    private ShareCompat() {
    }

    public static class IntentBuilder {
        private final Activity activity;
        /**
         * No calling-package or calling-activity extras are put on the intent, unlike AndroidX's
         * IntentBuilder.
         */
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence chooserTitle;

        private IntentBuilder(Activity activity) {
            this.activity = activity;
        }

        public static IntentBuilder from(Activity launchingActivity) {
            return new IntentBuilder(launchingActivity);
        }

        public IntentBuilder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public IntentBuilder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public IntentBuilder setChooserTitle(int resId) {
            chooserTitle = activity.getText(resId);
            return this;
        }

        public void startChooser() {
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }
}
