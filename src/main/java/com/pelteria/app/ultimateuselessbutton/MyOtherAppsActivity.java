/*
 * Builds the list screen by pairing two resource string arrays index by index into AppEntry
 * objects and handing them to an AppListAdapter on the appList RecyclerView.
 */
package com.pelteria.app.ultimateuselessbutton;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppEntry;
import app.ui.AppListAdapter;

import java.util.ArrayList;

/**
 * Lists the other apps from the otherAppNames and otherAppPackages arrays, which go in the same
 * order. A tap on a row opens that app's store page.
 */
public class MyOtherAppsActivity extends AppCompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_other_apps);
    String[] names = getResources().getStringArray(R.array.otherAppNames);
    String[] packages = getResources().getStringArray(R.array.otherAppPackages);
    ArrayList<AppEntry> entries = new ArrayList<>();
    // The count comes from names, so packages must have at least as many entries; any extra are
    // ignored.
    for (int i = 0; i < names.length; i++) {
      entries.add(new AppEntry(names[i], packages[i]));
    }
    // Only found after setContentView has inflated the layout that holds it.
    RecyclerView appList = findViewById(R.id.appList);
    appList.setAdapter(new AppListAdapter(entries));
  }
}
