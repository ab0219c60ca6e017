// Stand-in for androidx's RecyclerView: builds and binds a holder for every item at once, in a scroll
// view (horizontal unless the manager says vertical) holding one LinearLayout of the item views.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {
    private LinearLayoutManager manager;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        manager = layoutManager;
    }

    // Every item is laid out at once, so the size hint changes nothing here.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // A null manager lays items out horizontally here, whereas androidx lays out nothing until
        // a layout manager is set.
        boolean vertical = manager != null && manager.orientation == LinearLayoutManager.VERTICAL;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int position = manager != null && manager.reverse ? count - 1 - i : i;
            // The view type is always 0; androidx asks the adapter's getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            list.addView(holder.itemView);
        }
        ViewGroup scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
        scroller.addView(list);
        addView(scroller);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        // The adapter position this holder was last bound at.
        public final int e() {
            return position;
        }
    }
}
