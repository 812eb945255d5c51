package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.ultimateuselessbutton.R;

import java.util.ArrayList;

/**
 * Adapter over the list of app entries. items must not be null, because getItemCount() reads its
 * size.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public ArrayList<AppEntry> items;

    public AppListAdapter(ArrayList<AppEntry> arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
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
        ((TextView) holder.itemView).setText(appEntry.name);
        holder.itemView.setOnClickListener(new RateClickListener(holder, appEntry));
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(View view) {
            super(view);
        }
    }
}
