/*
 * Shows the picture, name and description of the pack at the position extra, each read from its
 * own resource array.
 */
package com.norsaro.ultraman.Activities;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsaro.ultraman.R;
import com.norsaro.ultraman.Utils.Banner_Ads;

public class detail_pack extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pack);

        int position = getIntent().getIntExtra("position", 0);

        // the same arrays that Skin_Map shows, wrapped the same way
        Resources resources = getResources();
        String[] names = resources.getStringArray(R.array.pack_numbers);
        String[] descriptions = resources.getStringArray(R.array.pack_description);
        TypedArray pictures = resources.obtainTypedArray(R.array.places_picture);

        ((ImageView) findViewById(R.id.pack_img)).setImageDrawable(pictures.getDrawable(position % pictures.length()));
        // The drawable is already loaded, so the array can be recycled before the texts are set.
        pictures.recycle();
        ((TextView) findViewById(R.id.pack_name)).setText(names[position % names.length]);
        ((TextView) findViewById(R.id.pack_description)).setText(descriptions[position % descriptions.length]);

        Banner_Ads.showBanner2(this);
    }
}
