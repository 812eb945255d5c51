/*
 * Opens the store page for a row's app, built from a fixed prefix plus the entry's packageName. If
 * no app handles the market scheme, it falls back to the web store address. The row view's context
 * starts the activity.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class RateClickListener implements View.OnClickListener {
    public final AppEntry appEntry;
    public final AppListAdapter.AppViewHolder holder;

    public RateClickListener(AppListAdapter.AppViewHolder appViewHolder, AppEntry appEntry) {
        this.holder = appViewHolder;
        this.appEntry = appEntry;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example." + appEntry.packageName));
            // NO_HISTORY drops the store screen from history once the user leaves it. NEW_DOCUMENT
            // with MULTIPLE_TASK opens it in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            holder.itemView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example." + appEntry.packageName));
            intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            holder.itemView.getContext().startActivity(intent2);
        }
    }
}
