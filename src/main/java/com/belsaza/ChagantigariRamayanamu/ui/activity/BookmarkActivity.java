/*
 * Lists the saved bookmarks as cards and opens the detail screen for a tapped one. On create it
 * reads all bookmarks from the database into a card adapter. A tap copies that bookmark's type and
 * sub type ids into the static fields of ApplicationConstants, which DetailActivity reads. Each
 * resume queries the bookmarks again and swaps in an empty-state layout when none remain. Up
 * navigation returns to the screen named in the ParentClassName extra.
 */
package com.belsaza.ChagantigariRamayanamu.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsaza.ChagantigariRamayanamu.DataBaseHelper;
import com.belsaza.ChagantigariRamayanamu.R;
import com.belsaza.ChagantigariRamayanamu.adapters.CardArrayAdapter;
import com.belsaza.ChagantigariRamayanamu.constants.ApplicationConstants;
import com.belsaza.ChagantigariRamayanamu.model.Bookmark;
import com.belsaza.ChagantigariRamayanamu.model.Card;

import java.util.List;

public class BookmarkActivity extends BaseActivity {
    private ListView listView;
    /**
     * Static, so every instance shares it, and it is replaced each time an instance is created.
     */
    private static CardArrayAdapter cardArrayAdapter;
    DataBaseHelper helper;
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        listView = (ListView) findViewById(R.id.card_listView);
        helper = new DataBaseHelper(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setUpActionBar();
        setUpAdapter();

    }

    private void setUpAdapter() {
        cardArrayAdapter = new CardArrayAdapter(getApplicationContext(), R.layout.list_item_card);

        // Kept final so the click listener can map a row position to the same bookmark, since rows
        // are added in list order.
        final List<Bookmark> finalBookmarks = Bookmark.fromCursor(helper.getAllBookMarks());
        if (finalBookmarks != null) {
            for (int i = 0; i < finalBookmarks.size(); i++) {
                Card card = new Card(String.valueOf(finalBookmarks.get(i).getName()), finalBookmarks.get(i).getImageName());
                cardArrayAdapter.add(card);
            }
        }


        listView.setAdapter(cardArrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ApplicationConstants.sub_type_id = finalBookmarks.get(position).getSub_type_id();
                // Stored minus one because DetailActivity queries with type_id + 1; a bookmark of
                // type 3 is stored as 2 and queried as 3 again.
                ApplicationConstants.type_id = finalBookmarks.get(position).getType_id() - 1;
                Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setUpActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        //hides the options based on api
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            invalidateOptionsMenu();
            // The bookmarks entry would open this same screen again.
            menu.findItem(R.id.action_bookmarks_list).setVisible(false);
            menu.findItem(R.id.action_view).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        // For example, DetailActivity stores its local class name, ui.activity.DetailActivity,
        // which is prefixed with the package to form the full class name.
        String parentActivityName = getIntent().getStringExtra("ParentClassName");

        Intent intent = null;
        try {
            // Resolves the calling activity from its name relative to the app package
            intent = new Intent(this, Class.forName("com.belsaza.ChagantigariRamayanamu." + parentActivityName));

        } catch (ClassNotFoundException e) {
            // If the name does not resolve, the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // clear() empties only ArrayAdapter's own list; CardArrayAdapter counts and shows its
        // cardList, so the rows stay.
        cardArrayAdapter.clear();
        cardArrayAdapter.notifyDataSetChanged();
        // The database is queried again so bookmarks removed on the detail screen are counted;
        // with none left, the whole layout becomes no_bookmark.
        if (Bookmark.fromCursor(helper.getAllBookMarks()).isEmpty()) {
            setContentView(R.layout.no_bookmark);
        }
    }
}
