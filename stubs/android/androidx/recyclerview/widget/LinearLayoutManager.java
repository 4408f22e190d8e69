// Stand-in for androidx.recyclerview's LinearLayoutManager (an Android-only library): the
// vertical layout that the RecyclerView stand-in always uses.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
