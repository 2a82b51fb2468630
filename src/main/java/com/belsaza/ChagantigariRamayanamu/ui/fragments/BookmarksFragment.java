/*
 * Lists the saved bookmarks as cards built from getAllBookMarks and opens DetailActivity for a
 * tapped one by writing its sub-type and type into the static fields in ApplicationConstants. On
 * each resume it queries the bookmarks again, and if there are none it replaces the container's
 * contents with the no_bookmark layout.
 */
package com.belsaza.ChagantigariRamayanamu.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsaza.ChagantigariRamayanamu.DataBaseHelper;
import com.belsaza.ChagantigariRamayanamu.R;
import com.belsaza.ChagantigariRamayanamu.adapters.CardArrayAdapter;
import com.belsaza.ChagantigariRamayanamu.constants.ApplicationConstants;
import com.belsaza.ChagantigariRamayanamu.model.Bookmark;
import com.belsaza.ChagantigariRamayanamu.model.Card;
import com.belsaza.ChagantigariRamayanamu.ui.activity.DetailActivity;

import java.util.List;

public class BookmarksFragment extends Fragment {

    private CardArrayAdapter cardArrayAdapter;
    Toolbar toolbar;
    private ListView listView;
    DataBaseHelper helper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_bookmark, container, false);

        listView = (ListView) rootView.findViewById(R.id.card_listView);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        helper = new DataBaseHelper(getActivity());
        setUpAdapter();
        return rootView;
    }

    private void setUpAdapter() {
        cardArrayAdapter = new CardArrayAdapter(getContext(), R.layout.list_item_card);

        // final because the click listener below captures it; cards are added in list order, so a
        // row position is also an index into this list.
        final List<Bookmark> bookmarkList = Bookmark.fromCursor(helper.getAllBookMarks());

        Card card;
        if (bookmarkList != null) {
            for (int i = 0; i < bookmarkList.size(); i++) {
                card = new Card(String.valueOf(bookmarkList.get(i).getName()), bookmarkList.get(i).getImageName());

                cardArrayAdapter.add(card);
            }
        }
        listView.setAdapter(cardArrayAdapter);

        // This list has no header view, so position 0 is the first bookmark.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ApplicationConstants.sub_type_id = bookmarkList.get(position).getSub_type_id();
                // Subtracts one to get back the zero-based type_id that other screens add one to,
                // e.g. a stored type 3 becomes 2.
                ApplicationConstants.type_id = bookmarkList.get(position).getType_id() - 1;

                Intent intent = new Intent(getContext(), DetailActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("called", "called");
        FragmentActivity activity = getActivity();

        // clear() empties only ArrayAdapter's own list; CardArrayAdapter counts and shows its
        // cardList, so the rows stay.
        cardArrayAdapter.clear();
        cardArrayAdapter.notifyDataSetChanged();
        // Only the emptiness of a fresh query is checked here; the cards are not rebuilt from it.
        if (Bookmark.fromCursor(helper.getAllBookMarks()).isEmpty()) {
            ViewGroup rootView = (ViewGroup) getView().findViewById(R.id.container);
            rootView.removeAllViews();
            // inflate with a root attaches the layout and returns that root, so childView is the
            // container, and the lookup below searches the newly added content.
            View childView = LayoutInflater.from(activity).inflate(R.layout.no_bookmark, rootView);
            toolbar = (Toolbar) childView.findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);


        }
    }
}
