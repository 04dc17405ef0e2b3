/*
 * Shows one skin chosen from the skin list and saves it as a PNG file. onCreate turns the tapped
 * row position into a skin index, decodes that skin into the shared Constant.bitmap and shows it.
 * The save button later compresses that same static bitmap into the skins folder, under a name
 * built from the index.
 */
package com.norsaro.ultraman.Activities;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.norsaro.ultraman.R;
import com.norsaro.ultraman.Utils.Banner_Ads;
import com.norsaro.ultraman.Utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Editor_skin extends Activity {

    private int skin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_skin);

        // The position is a row of Skin_items, where positions 0, 5, 10 and so on are ad rows, so
        // the ad rows up to it are left out to find the skin.
        int position = getIntent().getIntExtra("position", 1);
        // Integer division counts the ad rows before the position: position 11 gives 11 - 2 - 1 =
        // 8, and position 1 gives 0.
        skin = position - position / 5 - 1;

        TypedArray skins = getResources().obtainTypedArray(R.array.skin_pic);
        Constant.bitmap = BitmapFactory.decodeResource(getResources(), skins.getResourceId(skin, 0));
        skins.recycle();

        ((ImageView) findViewById(R.id.skin_img)).setImageBitmap(Constant.bitmap);
        findViewById(R.id.save).setOnClickListener(view -> save());

        Banner_Ads.showBanner2(this);
    }

    private void save() {

        // Index 8 is saved as skin_9.png, and an existing file of that name is overwritten.
        File file = new File(Constant.getFilePath(this), "skin_" + (skin + 1) + ".png");

        try (FileOutputStream out = new FileOutputStream(file)) {
            Constant.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }

    }
}
