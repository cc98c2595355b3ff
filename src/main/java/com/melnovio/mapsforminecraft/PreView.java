/*
 * Shows one map's detail page, built in code from the intent extras that OpenPageClickListener
 * sets. The page holds a centered bold title, a description in the Minecraftia font, one
 * full-width image for each entry of the images list loaded by Picasso, and a 50dp footer whose
 * click goes to ShareLinkClickListener. The action bar favorite item reads and flips the same
 * "fav"+id preference that the main list uses, so a change made here shows in the list when its
 * rows are bound again.
 */
package com.melnovio.mapsforminecraft;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PreView extends android.support.v7.app.AppCompatActivity {
    String id, desc, image, link, title;
    ArrayList images;
    TextView titleView, descriptionView, shareView;
    LinearLayout contentLayout;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view);

        contentLayout = (LinearLayout) findViewById(R.id.preView);

        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        Intent intent = getIntent();

        // These keys match the ones OpenPageClickListener puts into the intent.
        id = intent.getStringExtra("id");
        desc = intent.getStringExtra("desc");
        image = intent.getStringExtra("image");
        images = intent.getStringArrayListExtra("images");
        link = intent.getStringExtra("link");
        title = intent.getStringExtra("title");

        titleView = new TextView(this);
        ViewGroup.LayoutParams titleParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleParams);
        titleView.setText(title);
        titleView.setTextAppearance(this, android.R.style.TextAppearance_Material_Title);
        // The title uses the platform bold face; the variable is later reused for the asset font.
        Typeface minecraftia = Typeface.DEFAULT_BOLD;
        titleView.setTypeface(minecraftia);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 0, 0, 20);
        contentLayout.addView(titleView);

        descriptionView = new TextView(this);
        ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descriptionView.setLayoutParams(textParams);
        descriptionView.setText(desc);
        descriptionView.setPadding(0, 0, 0, 20);
        descriptionView.setTextAppearance(this, android.R.style.TextAppearance_Material_Body1);
        minecraftia = Typeface.createFromAsset(getAssets(), "font/Minecraftia.ttf");
        descriptionView.setTypeface(minecraftia);
        contentLayout.addView(descriptionView);

        // Images are added in list order below the description; an empty list adds none.
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(this);
            ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(imageParams);
            // Picasso loads each image asynchronously and shows the placeholder drawable until it
            // arrives.
            Picasso.with(this).load((String) images.get(i)).placeholder(R.drawable.placeholder).into(imageView);
            imageView.setAdjustViewBounds(true);
            imageView.setPadding(0, 0, 0, 20);
            contentLayout.addView(imageView);
        }

        shareView = new TextView(this);
        final float scale = getResources().getDisplayMetrics().density;
        // Converts 50dp to pixels, rounding to the nearest: at density 1.5, 50 * 1.5 + 0.5 = 75.5,
        // which casts to 75.
        int pixels = (int) (50 * scale + 0.5f);
        ViewGroup.LayoutParams footerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels);
        shareView.setLayoutParams(footerParams);
        shareView.setText("Share/Email Download Link");
        shareView.setTextAppearance(this, android.R.style.TextAppearance_Material_Body2);
        shareView.setGravity(Gravity.CENTER);
        shareView.setTextColor(Color.WHITE);
        // setBackground is only available from API 16 (Jelly Bean), so older versions use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            shareView.setBackgroundDrawable(getResources().getDrawable(R.drawable.footer));
        else
            shareView.setBackground(getResources().getDrawable(R.drawable.footer));
        shareView.setOnClickListener(new ShareLinkClickListener(this));
        contentLayout.addView(shareView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pre_view, menu);
        MenuItem item = menu.findItem(R.id.action_fav);
        // The icon shows the stored flag at the time the menu is built; id here is the entry id
        // taken from the intent.
        if (prefs.getBoolean("fav" + id, false)) {
            item.setIcon(R.drawable.fav);
        } else {
            item.setIcon(R.drawable.fav_un);
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_fav) {
            // Flips the stored flag and switches the icon right away; commit writes the change
            // synchronously.
            if (prefs.getBoolean("fav" + this.id, false)) {
                prefs.edit().putBoolean("fav" + this.id, false).commit();
                item.setIcon(R.drawable.fav_un);
            } else {
                prefs.edit().putBoolean("fav" + this.id, true).commit();
                item.setIcon(R.drawable.fav);
            }

            return true;
        }


        // Items other than the favorite are passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
