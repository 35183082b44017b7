/*
 * Shows a list of AdvertiseItem entries as RecyclerView rows. onCreateViewHolder inflates the
 * relative_item layout, and the view holder looks up the title and image views once.
 * onBindViewHolder fills those views for a position and sets a tap handler that opens
 * ActivitySingleAdvertise with the item's id as "postId". Row images go through Glide with an
 * override size of 200. The adapter reads the list it was given directly, so the row count and
 * each binding follow that list.
 */
package com.ralterel.sdk;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iparand.app.android.R;
import com.tik4.app.charsoogh.activity.ActivitySingleAdvertise;
import com.tik4.app.charsoogh.utils.AppSettings;

import java.util.List;

public class AdvertiseAdapter extends RecyclerView.Adapter<AdvertiseAdapter.AdvertiseViewHolder> {
    Context context;
    List<AdvertiseItem> items;

    public AdvertiseAdapter(Context context, List<AdvertiseItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AdvertiseViewHolder holder, int position) {
        // The item is final so the click listener below can capture it; each bind replaces the
        // listener, so a recycled row always opens the item it currently shows.
        final AdvertiseItem item = items.get(position);

        holder.titleView.setText(item.title);
        // An imageUrl of length 0 selects the default image from AppSettings instead of the item's
        // own URL.
        if (item.imageUrl.length() > 0) {
            Glide.with(context).load(item.imageUrl).apply(new RequestOptions().override(200)).into(holder.imageView);
        } else {
            Glide.with(context).load(new AppSettings(context).getDefaultImage()).apply(new RequestOptions().override(200)).into(holder.imageView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivitySingleAdvertise.class);
                intent.putExtra("postId", item.id);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public AdvertiseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false leaves attaching the inflated row to RecyclerView, while the parent still
        // supplies the layout params.
        return new AdvertiseViewHolder(LayoutInflater.from(context).inflate(R.layout.relative_item, viewGroup, false));
    }

    public class AdvertiseViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;

        public AdvertiseViewHolder(View itemView) {
            super(itemView);

            // Both views are looked up once per holder and reused on every bind of that row.
            titleView = itemView.findViewById(R.id.title_tv);
            imageView = itemView.findViewById(R.id.image_iv);
        }
    }
}
