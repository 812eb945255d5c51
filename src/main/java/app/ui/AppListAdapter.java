package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.ultimateuselessbutton.R;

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

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_row, parent, false));
    }

    // Each row shows its entry's name, and a tap opens that app's store page.
    @Override
    public final void onBindViewHolder(AppViewHolder holder, int position) {
        AppEntry appEntry = this.items.get(position);
        ((TextView) holder.a).setText(appEntry.name);
        holder.a.setOnClickListener(new RateClickListener(holder, appEntry));
    }

    public final class AppViewHolder extends RecyclerView.y_2 {
        public AppViewHolder(View view) {
            super(view);
        }
    }
}
