/*
 * Builds the main screen. It sets the layout and toolbar, and it fills the types list with every
 * row from DataBaseHelper.getAllRemedies through MyListCursorAdapter. On first creation it also
 * adds a BookmarksFragment into the bookmarks container.
 */
package com.belsaza.ChagantigariRamayanamu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.belsaza.ChagantigariRamayanamu.DataBaseHelper;
import com.belsaza.ChagantigariRamayanamu.R;
import com.belsaza.ChagantigariRamayanamu.adapters.MyListCursorAdapter;
import com.belsaza.ChagantigariRamayanamu.constants.ApplicationConstants;
import com.belsaza.ChagantigariRamayanamu.ui.fragments.BookmarksFragment;

/**
 * Lists the types, each opening TypesActivity, above the bookmarks.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // remembered as the parent for the bookmark list
        ApplicationConstants.ACTIVITYNAME = getLocalClassName();
        // This must follow setContentView, because the toolbar is looked up in the layout just
        // inflated.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.types_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The whole cursor is handed to the adapter, which then supplies one row per type.
        recyclerView.setAdapter(new MyListCursorAdapter(this, new DataBaseHelper(this).getAllRemedies()));

        // On recreation the fragment manager restores the BookmarksFragment itself, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.bookmarks, new BookmarksFragment()).commit();
        }
    }
}
