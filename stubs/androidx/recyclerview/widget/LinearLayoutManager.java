// Stand-in for AndroidX RecyclerView's LinearLayoutManager (not served): selects the vertical arrangement RecyclerView lays out.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * The context is ignored; the list is always vertical.
     */
    public LinearLayoutManager(Context context) {
    }
}
