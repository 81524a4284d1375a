// Stand-in for AndroidX Core's ContextCompat (not served): resource access through the platform Context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    protected ContextCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        // Calls the platform method, which needs API 21, with none of the fallback for older
        // levels that AndroidX has.
        return context.getDrawable(id);
    }
}
