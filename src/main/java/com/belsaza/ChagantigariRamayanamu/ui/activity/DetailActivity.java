/*
 * Shows one entry, picked by the static type and sub type ids in ApplicationConstants, with its
 * title, description and image. The reader can page to neighbouring entries, resize the text,
 * share the entry and toggle a bookmark. Paging keeps an offset from the starting sub id and
 * reloads through setData, which queries the database and undoes the step when no row exists. The
 * bookmark icon is checked against the shown entry after each load and on resume. Interstitial ads
 * load up front and show after every fifth next tap and on certain back presses.
 */
package com.belsaza.ChagantigariRamayanamu.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belsaza.ChagantigariRamayanamu.DataBaseHelper;
import com.belsaza.ChagantigariRamayanamu.R;
import com.belsaza.ChagantigariRamayanamu.constants.ApplicationConstants;
import com.belsaza.ChagantigariRamayanamu.model.Remedies;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class DetailActivity extends BaseActivity implements View.OnClickListener{

    private TextView desc;
    FloatingActionButton fab;
    ImageButton zoomIn;
    ImageButton zoomOut;
    ImageButton next;
    ImageButton previous;
    ImageView contentImage;
    FloatingActionButton bookmark;
    DataBaseHelper helper;
    Remedies remedie;
    /*collapsing and menus*/
    private CollapsingToolbarLayout collapsingToolbarLayout = null;
    private Menu menu;
    /**
     * Offset from ApplicationConstants.sub_type_id of the entry being shown; next and previous
     * change it before calling setData.
     */
    int item = 0;
    /**
     * Sub id of the last entry loaded; stays 0 until a query returns a row.
     */
    private int updated_sub_id = 0;
    /**
     * Next taps since the last interstitial was shown.
     */
    int count = 0;

    /*Ads*/
    private AdView mAdView;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // remembered as the parent for the bookmark list
        ApplicationConstants.ACTIVITYNAME = this.getLocalClassName();

        desc = (TextView) findViewById(R.id.desc);

        zoomIn = (ImageButton) findViewById(R.id.zoom_in);
        zoomOut = (ImageButton) findViewById(R.id.zoom_out);
        next = (ImageButton) findViewById(R.id.next);
        previous = (ImageButton) findViewById(R.id.previous);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        contentImage =(ImageView) findViewById(R.id.content_image);
        bookmark =(FloatingActionButton) findViewById(R.id.bookmark);

        zoomIn.setOnClickListener(this);
        zoomOut.setOnClickListener(this);
        next.setOnClickListener(this);
        previous.setOnClickListener(this);
        fab.setOnClickListener(this);
        bookmark.setOnClickListener(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        setSupportActionBar(toolbar);
        setUpActionBar();
        setCollapseToolbar();
        // Loads the starting entry; id 0 matches neither button, so an empty result changes no
        // state.
        setData(0,0);

        loadInterstitialAd();


        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // Read on the first callback and then cached.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset runs from 0 down to minus the scroll range, so the sum is 0 only when
                // the bar is fully collapsed: a range of 300 and an offset of -300 give 0.
                if (scrollRange + verticalOffset == 0) {


                    isShow = true;
                } else if (isShow) {

                    isShow = false;
                }
            }
        });

    }

    private void setData(int offset,int id) {
        // For example, sub_type_id 12 with offset -1 loads sub id 11.
        int sub_id = ApplicationConstants.sub_type_id + offset;
        // A new helper is created on each call; checkBookmark and updateBookmark use whichever
        // helper was created last.
        helper = new DataBaseHelper(this);

        // type_id is stored zero-based, so 1 is added for the query.
        Cursor cursor = helper.getDescByIds((ApplicationConstants.type_id + 1), sub_id);

        // An empty result means the end of the list in the direction given by id; the offset is
        // undone so the next tap retries the same edge, and updated_sub_id keeps the entry shown.
        if (cursor.getCount() != 0) {
            updated_sub_id = sub_id;
            // Both buttons are re-enabled because a row exists, undoing any earlier block at an
            // edge.
            next.setClickable(true);
            previous.setClickable(true);
            remedie = Remedies.getRemedie(cursor);

            if (remedie != null) {
                desc.setText(remedie.getDescription());
                collapsingToolbarLayout.setTitle(remedie.getName());
                int imageId;
                // Entries without an image name fall back to the app_banner drawable; a name with
                // no matching drawable gives resource id 0.
                if (remedie.getImageName()== null){
                    imageId = getResources().getIdentifier("app_banner", "drawable", getPackageName());
                }else {
                    imageId = getResources().getIdentifier(remedie.getImageName(), "drawable", getPackageName());
                }
                Glide.with(this).load(imageId).into(contentImage);

                // Refreshes the bookmark icon for the entry just shown.
                checkBookmark(ApplicationConstants.type_id, updated_sub_id);
            }
        } else {
            cursor.close();
            if (id==R.id.next){
                // Undoes the increment from onClick: item 3 becomes 4, no row exists, and it
                // returns to 3.
                item -= 1;
                next.setClickable(false);
                Toast.makeText(this, "Last Item", Toast.LENGTH_SHORT).show();
            }if (id == R.id.previous){
                item += 1;
                previous.setClickable(false);
                Toast.makeText(this, "First Item", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setCollapseToolbar() {
        // The same asset font is used for both title states so the title keeps its face while
        // collapsing.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/mallanna.ttf");
        collapsingToolbarLayout.setCollapsedTitleTypeface(tf);
        collapsingToolbarLayout.setExpandedTitleTypeface(tf);
    }

    private void setUpActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Kept for hideOption and showOption, which need the menu to have been prepared first.
        this.menu = menu;
        super.onPrepareOptionsMenu(menu);
        //hides the options based on api
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            invalidateOptionsMenu();
            menu.findItem(R.id.action_view).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);

    }

    private void hideOption(int id) {
        MenuItem item = menu.findItem(id);
        item.setVisible(false);
    }

    private void showOption(int id) {
        MenuItem item = menu.findItem(id);
        item.setVisible(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        final DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        // getTextSize is in pixels; dividing by density gives a density-independent size for the
        // limits.
        float txt_size = (desc.getTextSize() / metrics.density);

        switch (id) {
            case R.id.zoom_in:
                // Grows by one pixel while the size is at most 30: at density 2, 60 px gives 30
                // and grows to 61 px, after which 30.5 stops further growth.
                if (txt_size <= 30) {
                    desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, desc.getTextSize() + 1);
                }
                break;
            case R.id.zoom_out:
                // Shrinks by one pixel while the size is at least 20: at density 2, 40 px gives 20
                // and becomes 39 px, after which 19.5 stops it.
                if (txt_size >= 20) {
                    desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, desc.getTextSize() - 1);
                }
                break;
            case R.id.next:
                item++;
                count++;
                // Every fifth next tap shows the interstitial if it has loaded and starts loading
                // a new one, since an interstitial object shows only once.
                if (count == 5){
                    showInterstitialAd();
                    count = 0;
                    loadInterstitialAd();
                }
                setData(item,R.id.next);
                break;
            case R.id.previous:
                item--;
                setData(item,R.id.previous);
                break;
            case R.id.fab:
                //action for fab
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Needs remedie from a successful setData; the text joins the store link for the
                // package, the entry name and the shown description.
                String shareBody = "https://play.google.com/store/apps/details?id=" + ApplicationConstants.APP_PNAME + "\n" + remedie.getName() + ":\n" + desc.getText().toString();
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;

            case R.id.bookmark:
                // 0 means no entry has loaded yet, so the starting sub id is used instead.
                if (updated_sub_id == 0)
                updateBookmark(ApplicationConstants.type_id,ApplicationConstants.sub_type_id);
                else{
                    updateBookmark(ApplicationConstants.type_id,updated_sub_id);
                }

                break;
        }
    }

    private void updateBookmark(int type_id, int sub_type_id) {

        // isBookMarked returns 1 when the row exists; the add path treats 0 updated rows as a
        // failure.
        if (helper.isBookMarked(type_id,sub_type_id) == 1){
            // Removing and adding are keyed by the entry's id, while the check uses the type and
            // sub ids.
            helper.removeBookmark(remedie.getId());
            bookmark.setImageResource(R.drawable.ic_un_bookmark);
            Toast.makeText(this, "Bookmark Removed", Toast.LENGTH_SHORT).show();

        }else {
            int updatedRows = helper.addBookMark(remedie.getId());
            // When no row changed, the icon stays as it was and no message is shown.
            if (updatedRows != 0){
                bookmark.setImageResource(R.drawable.ic_bookmark);
                Toast.makeText(this, "Bookmark Added", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void checkBookmark(int type_id, int sub_type_id) {
        // Only a result of exactly 1 counts as bookmarked.
        if (helper.isBookMarked(type_id, sub_type_id) == 1) {
            bookmark.setImageResource(R.drawable.ic_bookmark);
        } else {
            bookmark.setImageResource(R.drawable.ic_un_bookmark);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the sub id of the entry shown, which paging may have moved.
        checkBookmark(ApplicationConstants.type_id, updated_sub_id);
    }
    /*Ads Implementation*/
    private void loadInterstitialAd() {
        Log.d("TAG","showAd");
        // A fresh ad object is created each time, with the unit id from resources; loading runs
        // asynchronously, so isLoaded may still be false when a show is attempted.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_add_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void showInterstitialAd() {
        // If loading has not finished or has failed, nothing is shown and only a log line is
        // written.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("ActivityNewsDetail", "AdMob Interstitial is Disabled");
        }
    }

    @Override
    public void onBackPressed() {
        // The counter is checked before the increment, so ads show at counter values 0, 6, 11, 16
        // and 21 and never beyond 21; the counter is shared through Splashscreen.
        if (Splashscreen.adcount == 0 || Splashscreen.adcount == 6 || Splashscreen.adcount == 11 || Splashscreen.adcount == 16 || Splashscreen.adcount == 21) {
            showInterstitialAd();
        }
        Splashscreen.adcount++;
        super.onBackPressed();
    }
}
