// Stand-in for androidx.recyclerview's RecyclerView (an Android-only library): a vertical list
// that makes and binds one row per item of its adapter, anew on each notifyDataSetChanged().
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // Only stored: rows are always stacked vertically, while the library lays out nothing
        // without a layout manager.
        this.layoutManager = layoutManager;
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        adapter.bindRows();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                bindRows();
            }
        }

        private void bindRows() {
            recyclerView.removeAllViews();
            for (int position = 0; position < getItemCount(); position++) {
                // A fresh holder is made per row on every rebind; unlike the library, no view is
                // recycled.
                VH holder = onCreateViewHolder(recyclerView, getItemViewType(position));
                onBindViewHolder(holder, position);
                recyclerView.addView(holder.itemView);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
