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
  public <VH extends y_2> void setAdapter(d_2<VH> adapter) {
    removeAllViews();
    for (int position = 0; position < adapter.a(); position++) {
      VH holder = adapter.onCreateViewHolder(this, 0);
      adapter.onBindViewHolder(holder, position);
      addView(holder.a);
    }
  }

  /** Adapter: item count, and rows created and bound to an item. */
  public abstract static class d_2<VH extends y_2> {
    public abstract int a();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);
  }

  /** Holds a row's view, a. */
  public abstract static class y_2 {
    public final View a;

    public y_2(View view) {
      this.a = view;
    }
  }
}
