package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter over the list of app entries. items must not be null, because a() reads its size.
 */
public final class AppListAdapter extends RecyclerView.d_2<AppListAdapter.AppViewHolder> {
    public ArrayList<AppEntry> items;

    public AppListAdapter(ArrayList<AppEntry> arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    public final class AppViewHolder extends RecyclerView.y_2 {
        public AppViewHolder(View view) {
            super(view);
        }
    }
}
