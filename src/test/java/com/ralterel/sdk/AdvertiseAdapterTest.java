/*
 * Robolectric tests of AdvertiseAdapter: each row shows its item's title and loads its image, or,
 * for an empty address, the default image stored in AppSettings, and a tapped row opens
 * ActivitySingleAdvertise with the item's id. Rows are bound by hand and images are awaited on the
 * main looper. The expected sizes show every image fitted to a width of 200 with its aspect ratio
 * kept.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.iparand.app.android.R;
import com.tik4.app.charsoogh.activity.ActivitySingleAdvertise;
import com.tik4.app.charsoogh.utils.AppSettings;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseAdapterTest {
    /** The host activity that shows the list. */
    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();

    /** Binds one row as RecyclerView does. */
    private AdvertiseAdapter.AdvertiseViewHolder bind(AdvertiseAdapter adapter, int position) {
        // A bare FrameLayout serves as the parent and 0 as the view type; no RecyclerView is
        // involved.
        AdvertiseAdapter.AdvertiseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /** Glide decodes off the main thread: idles the main looper until the image is set. */
    private String awaitImageSize(AdvertiseAdapter.AdvertiseViewHolder holder) throws InterruptedException {
        ImageView view = holder.itemView.findViewById(R.id.image_iv);
        // At most 100 rounds of 100 ms, ten seconds in all; an image that is never set yields
        // "none", so the assertion prints a readable mismatch.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Drawable drawable = view.getDrawable();
        return drawable == null ? "none" : drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight();
    }

    @Test
    public void showsEachAdvertAndOpensATappedOne() throws Exception {
        // Stored before the adapter is built, so the Lamp row, whose address is empty, has a
        // default to load.
        new AppSettings(context).setDefaultImage(NotificationHelperTest.writePng("default", 300, 300));
        AdvertiseAdapter adapter = new AdvertiseAdapter(context, Arrays.asList(
                new AdvertiseItem("11", "Bike", NotificationHelperTest.writePng("bike", 400, 300)),
                new AdvertiseItem("12", "Lamp", "")));
        assertEquals(2, adapter.getItemCount());

        AdvertiseAdapter.AdvertiseViewHolder bike = bind(adapter, 0);
        AdvertiseAdapter.AdvertiseViewHolder lamp = bind(adapter, 1);
        assertEquals("Bike", ((TextView) bike.itemView.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Lamp", ((TextView) lamp.itemView.findViewById(R.id.title_tv)).getText().toString());
        // 400x300 fitted to width 200 gives 200x150; the 300x300 default gives 200x200.
        assertEquals("200x150", awaitImageSize(bike));
        assertEquals("200x200", awaitImageSize(lamp));

        // Clicking the Lamp row starts an activity from the host, which its shadow records; the
        // postId extra is the item id, which ActivitySingleAdvertise then shows as its title.
        lamp.itemView.performClick();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivitySingleAdvertise.class.getName(), opened.getComponent().getClassName());
        assertEquals("12", opened.getStringExtra("postId"));
        assertEquals("12", Robolectric.buildActivity(ActivitySingleAdvertise.class, opened).create().get().getTitle());
    }

    @Test
    public void anEmptyAddressShowsTheDefaultImage() throws Exception {
        new AppSettings(context).setDefaultImage(NotificationHelperTest.writePng("default", 300, 150));
        AdvertiseAdapter adapter = new AdvertiseAdapter(context, Arrays.asList(new AdvertiseItem("12", "Lamp", "")));
        // A 300x150 default halves to 200x100, so the default is scaled like any other image.
        assertEquals("200x100", awaitImageSize(bind(adapter, 0)));
    }
}
