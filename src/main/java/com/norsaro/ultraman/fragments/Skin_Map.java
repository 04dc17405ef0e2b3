/*
 * Shows a fixed-length vertical list of skin packs whose picture, name and description come from
 * resource arrays; tapping a row opens detail_pack with that row's position. Taps are counted in a
 * static counter shared by every instance of this fragment. While the count is below AdsCounter
 * the screen opens at once; otherwise an interstitial is requested through ShowAds, and the screen
 * opens inside its callback, which also resets the count.
 */
package com.norsaro.ultraman.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaro.ultraman.Activities.detail_pack;
import com.norsaro.ultraman.Ads.ShowAds;
import com.norsaro.ultraman.Utils.InterstetialCallback;
import com.norsaro.ultraman.MyApplication;
import com.norsaro.ultraman.R;

/**
 * A fragment representing a list of Items.
 */
public class Skin_Map extends Fragment {


    private MyApplication myApplication;
    /**
     * Static, so the count survives new fragment instances and starts at 0. With AdsCounter 1, the
     * first tap opens directly (0 becomes 1) and the second goes through the interstitial and
     * resets to 0, so every other tap shows an ad.
     */
    private static int StartCount;
    /**
     * NumberPack fixes the row count at 11, whatever the lengths of the resource arrays.
     */
    private int AdsCounter = 1, NumberPack = 11;

    public Skin_Map() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout's root must be a RecyclerView, or this cast throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(
                R.layout.skin_previews, container, false);
        recyclerView.setAdapter(new ContentAdapter(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return recyclerView;
    }

    private void shoInter(final InterstetialCallback callback) {

        ShowAds.ShowInter(callback);

    }


    /**
     * Inner, not static, so the click handler can reach the fragment's counter, AdsCounter and
     * shoInter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pack_img;
        TextView pack_name, pack_description;
        Typeface MineCraftFont;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.skin_map, parent, false));
            pack_img = itemView.findViewById(R.id.pack_img);
            pack_name = itemView.findViewById(R.id.pack_name);
            pack_description = itemView.findViewById(R.id.pack_description);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // The detail screen is only reached through one of these two branches, so
                    // every tap either bumps the count or resets it.
                    if (StartCount < AdsCounter) {
                        StartCount = StartCount + 1;
                        Intent i = new Intent(view.getContext(), detail_pack.class);
                        // The position is read at tap time; RecyclerView returns NO_POSITION (-1)
                        // if the row is no longer bound to the adapter.
                        int position = getAdapterPosition();
                        i.putExtra("position", position);
                        view.getContext().startActivity(i);
                    } else {

                        shoInter(() -> {

                            StartCount = 0;

                            Intent i = new Intent(view.getContext(), detail_pack.class);
                            // Read when the callback runs rather than at tap time, so it reflects
                            // the row's position after the interstitial.
                            int position = getAdapterPosition();
                            i.putExtra("position", position);
                            view.getContext().startActivity(i);
                        });
                    }


                }
            });
        }
    }

    public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final String[] mPlaces;
        private final String[] mPlaceDesc;
        private final Drawable[] mPlacePictures;
        /**
         * Copied from NumberPack when the adapter is built, so later changes to NumberPack do not
         * change the count.
         */
        private final int LENGTH = NumberPack;

        ContentAdapter(Context context) {
            Resources resources = context.getResources();
            mPlaces = resources.getStringArray(R.array.pack_numbers);
            mPlaceDesc = resources.getStringArray(R.array.pack_description);
            // Drawables in a resource array are read through a TypedArray, which is recycled once
            // they are copied out.
            TypedArray a = resources.obtainTypedArray(R.array.places_picture);
            mPlacePictures = new Drawable[a.length()];
            for (int i = 0; i < mPlacePictures.length; i++) {
                mPlacePictures[i] = a.getDrawable(i);
            }
            a.recycle();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder Holder = (ViewHolder) holder;
                // The modulo wraps rows past the end of each array back to its start: with 8
                // pictures, row 9 shows picture 1. An empty array makes the modulo throw
                // ArithmeticException.
                Holder.pack_img.setImageDrawable(mPlacePictures[position % mPlacePictures.length]);
                Holder.pack_name.setText(mPlaces[position % mPlaces.length]);
                Holder.pack_description.setText(mPlaceDesc[position % mPlaceDesc.length]);
            }
        }

        @Override
        public int getItemCount() {
            return LENGTH;
        }

    }
}
