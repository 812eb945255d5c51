// Stand-in for AndroidX's RecyclerView (not served by Maven Central): a vertical list that shows
// one row a item of its adapter; put it in a ScrollView to scroll.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /** Shows a row for each of the adapter's items, in order. */
  public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
    removeAllViews();
    for (int position = 0; position < adapter.getItemCount(); position++) {
      // Every row is built at once with view type 0, unlike AndroidX, which asks getItemViewType
      // and creates rows lazily while laying out.
      VH holder = adapter.onCreateViewHolder(this, 0);
      adapter.onBindViewHolder(holder, position);
      addView(holder.itemView);
    }
  }

  /** Adapter: item count, and rows created and bound to an item. */
  public abstract static class Adapter<VH extends ViewHolder> {
    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);
  }

  /** Holds a row's view, itemView. */
  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View view) {
      this.itemView = view;
    }
  }
}
