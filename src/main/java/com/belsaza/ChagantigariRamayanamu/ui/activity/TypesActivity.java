/*
 * Shows one category read from the database: a title from getRemedieById and a list of cards from
 * getNameAndImageByTypeId, both keyed by ApplicationConstants.type_id + 1. onCreate finds the
 * views first, since loadItem and setUpAdapter write into mTitle and listView. A tapped row's
 * position is stored in the static ApplicationConstants.sub_type_id before DetailActivity starts,
 * so the choice travels through that shared static field rather than through intent extras.
 */
package com.belsaza.ChagantigariRamayanamu.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.transition.Transition;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.belsaza.ChagantigariRamayanamu.DataBaseHelper;
import com.belsaza.ChagantigariRamayanamu.R;
import com.belsaza.ChagantigariRamayanamu.adapters.CardArrayAdapter;
import com.belsaza.ChagantigariRamayanamu.adapters.TransitionAdapter;
import com.belsaza.ChagantigariRamayanamu.constants.ApplicationConstants;
import com.belsaza.ChagantigariRamayanamu.model.Card;
import com.belsaza.ChagantigariRamayanamu.model.RemedieModel;
import com.belsaza.ChagantigariRamayanamu.model.Remedies;

import java.util.List;

public class TypesActivity extends BaseActivity {

    public static final String EXTRA_PARAM_ID = "remedie_id";

    private Toolbar toolbar;
    private ListView listView;
    private CardArrayAdapter cardArrayAdapter;

    private TextView mTitle;

    private AdView mAdView;

    int defaultColor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_types);

        listView = (ListView) findViewById(R.id.card_listView);
        // The empty header takes list position 0, so positions passed to onItemClick are one above
        // the card index.
        listView.addHeaderView(new View(this));
        listView.addFooterView(new View(this));

        mTitle = (TextView) findViewById(R.id.textView);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        defaultColor = getResources().getColor(R.color.grey);

        // getLocalClassName gives the class name relative to the app package, stored in a static
        // field shared across screens.
        ApplicationConstants.ACTIVITYNAME = getLocalClassName();



        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);




        loadItem();
        setUpAdapter();
        windowTransition();

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Applies only above API 11; on older devices the action_view item stays as it is.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            invalidateOptionsMenu();
            MenuItem menuItem = menu.findItem(R.id.action_view);
            menuItem.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    private void setUpAdapter() {
        cardArrayAdapter = new CardArrayAdapter(getApplicationContext(), R.layout.list_item_card);

        List<Remedies> remedies = null;

        DataBaseHelper helper = new DataBaseHelper(this);
        // type_id is zero-based and row ids start one higher, e.g. type_id 0 reads the rows of
        // type 1.
        Cursor cursor = helper.getNameAndImageByTypeId(ApplicationConstants.type_id + 1);
        remedies = Remedies.fromCursor(cursor);
        Card card;
        // A null result from fromCursor leaves the adapter empty instead of failing.
        if (remedies != null) {
            for (int i = 0; i < remedies.size(); i++) {
                card = new Card(remedies.get(i).getName(), remedies.get(i).getImageName());
                cardArrayAdapter.add(card);
            }
        }
        listView.setAdapter(cardArrayAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Because of the header view, tapping the first card stores 1, the second 2, and
                // so on.
                ApplicationConstants.sub_type_id = position;

                Intent intent = new Intent(TypesActivity.this, DetailActivity.class);
                startActivity(intent);

            }
        });
    }

    private void loadItem() {
        DataBaseHelper helper = new DataBaseHelper(this);
        // Uses the same id offset as setUpAdapter, so the title and the cards come from the same
        // type.
        Cursor cursor = helper.getRemedieById(ApplicationConstants.type_id + 1);
        RemedieModel remedieModel = RemedieModel.fromCursorId(cursor);
        mTitle.setText(remedieModel.getRemedieType());

    }


    private void windowTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, the listener removes itself once the enter transition ends and
            // does nothing else.
            getWindow().getEnterTransition().addListener(new TransitionAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().getEnterTransition().removeListener(this);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
