/*
 * Shows a vertical list of skin pictures with a native ad row at every fifth position starting at
 * 0, and opens Editor_skin with the tapped row's adapter position. The adapter keeps one list in
 * which null entries mark ad slots, and picks each row's type from its position alone, so both
 * must follow the same rule. Taps use the same static counter as the pack list: one direct open,
 * then an interstitial whose callback resets the count and opens the editor.
 */
package com.norsaro.ultraman.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaro.ultraman.Activities.Editor_skin;
import com.norsaro.ultraman.Ads.ShowAds;
import com.norsaro.ultraman.Utils.InterstetialCallback;
import com.norsaro.ultraman.MyApplication;
import com.norsaro.ultraman.R;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 */
public class Skin_items extends Fragment {

    private MyApplication myApplication;
    /**
     * Shared by all instances and starting at 0; with AdsCounter 1, every second tap goes through
     * the interstitial.
     */
    private static int StartCount;
    private int AdsCounter = 1;

    public Skin_items() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(
                R.layout.skin_previews, container, false);

        recyclerView.setAdapter(new ContentAdapter(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        int mPadding = getResources().getDimensionPixelSize(R.dimen.tile_padding);
        // The same tile_padding value is applied on all four sides of the list.
        recyclerView.setPadding(mPadding, mPadding, mPadding, mPadding);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return recyclerView;
    }


    private void shoInter(final InterstetialCallback callback) {

        ShowAds.ShowInter(callback);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.img_skin, parent, false));

            picture = itemView.findViewById(R.id.skin_img);


            itemView.setOnClickListener(view -> {

                if (StartCount < AdsCounter) {
                    StartCount = StartCount + 1;
                    Intent i = new Intent(view.getContext(), Editor_skin.class);
                    // The position includes ad rows, so the first picture is sent as 1 and the
                    // sixth as 7.
                    int position = getAdapterPosition();
                    i.putExtra("position", position);
                    view.getContext().startActivity(i);


                } else {

                    shoInter(() -> {

                        StartCount = 0;

                        Intent i = new Intent(view.getContext(), Editor_skin.class);
                        // Taken when the callback runs, after the interstitial, not when the row
                        // was tapped.
                        int position = getAdapterPosition();
                        i.putExtra("position", position);
                        view.getContext().startActivity(i);
                    });
                }


            });
        }
    }

    /**
     * The ad is requested once, when the holder is created; binding does nothing for this type, so
     * a recycled ad row keeps what ShowAds placed in it.
     */
    class Native_ViewHolder extends RecyclerView.ViewHolder {

        Native_ViewHolder(View itemView) {
            super(itemView);

            ViewGroup fl_adplaceholder = itemView.findViewById(R.id.fl_adplaceholder);

            ShowAds.ShowNative(fl_adplaceholder);
        }
    }

    public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * The two view-type values are only compared with each other, so any two distinct ints
         * would do.
         */
        private static final int Ad = 0b11110100;
        private static final int Content = 0b1010000100;
        private static final int Rate = 5;
        TypedArray mTypedArray;
        ArrayList<Drawable> list;

        /**
         * Rate 5 marks positions 0, 5, 10 and so on as ad rows; this same test builds the list and
         * picks the row types, which keeps null entries and ad views aligned.
         */
        boolean ItsAd(int position) {
            return position % Rate == 0;
        }

        @Override
        public int getItemViewType(int position) {
            if (ItsAd(position)) {
                return Ad;
            } else {
                return Content;
            }
        }

        /**
         * Whenever the next list position is an ad row (0, 5, 10 and so on), a null goes in before
         * the drawable. For example, 12 drawables give a list of 15 entries.
         */
        ContentAdapter(Context context) {
            Resources resources = context.getResources();
            mTypedArray = resources.obtainTypedArray(R.array.skin_pic);
            list = new ArrayList<>();

            // a null entry reserves a slot for a native ad
            for (int i = 0; i < mTypedArray.length(); i++) {

                // The check runs only before a drawable is added, so the list never ends with a
                // null.
                if (ItsAd(list.size())) {
                    list.add(null);
                }

                list.add(mTypedArray.getDrawable(i));
            }
            // Drawables are copied into the list before the TypedArray is recycled.
            mTypedArray.recycle();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {

            // Any type other than Content gets the ad container, so ad rows never reach the
            // picture holder.
            if (viewType == Content) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_container,
                        parent, false);
                return new Native_ViewHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder Holder = (ViewHolder) holder;
                // Positions are always below list.size(), so the modulo leaves them unchanged; ad
                // positions hold null but are skipped by the instanceof check.
                Holder.picture.setImageDrawable(list.get(position % list.size()));
            }
        }

        @Override
        public int getItemCount() {
            // Counts the ad slots too; an empty skin_pic array gives an empty list and no rows.
            return list.size();
        }

    }
}
