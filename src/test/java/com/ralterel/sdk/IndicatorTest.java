/*
 * Robolectric tests of three indicator pieces: the values a WormAnimation reports at set points of
 * its progress, which dots FillDrawer paints in the selected color and where, and the translation,
 * rotation, alpha and visibility that RotatePageTransformer gives a page at several positions.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class IndicatorTest {

    @Test
    public void wormGrowsThenShrinksBackOverItsDuration() {
        // Each listener call adds one "width height radius" entry, so the list records every
        // update in order.
        List<String> values = new ArrayList<>();
        WormAnimation worm = new WormAnimation(value -> {
            AnimationValue size = (AnimationValue) value;
            values.add(size.getWidth() + " " + size.getHeight() + " " + size.getRadius());
        });
        worm.setDuration(400);
        worm.setSizes(10, 50, 20, 30, 12);

        worm.setProgress(0.25f);
        // Halfway through the first half: height and radius halfway to 30 and 8.
        assertEquals("[0 25 0, 0 25 10, 15 25 10]", values.toString());

        // Cleared so the next assertion sees only the updates from the second setProgress call.
        values.clear();
        worm.setProgress(0.75f);
        // The first half ends at 30 and 8; halfway through the second half they are back halfway.
        assertEquals("[15 30 10, 15 30 8, 44 30 8, 44 25 8, 44 25 10]", values.toString());
    }

    /**
     * Native graphics mode makes Canvas draw real pixels into the bitmap, which the getPixel
     * checks read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fillDrawerHighlightsTheSelectedDotOnly() {
        IndicatorConfig config = new IndicatorConfig();
        config.setRadius(4);
        config.setUnselectedColor(Color.RED);
        config.setSelectedColor(Color.BLUE);
        config.setPreviousSelectedPosition(0);
        config.setSelectedPosition(1);
        config.setIndicatorSelectedPosition(2);
        ColorPositionValue value = new ColorPositionValue();
        value.setSelectedCoordinate(30);
        value.setPreviousCoordinate(10);
        FillDrawer drawer = new FillDrawer(new Paint(), config);

        // Interactive, horizontal: the selected position is matched on selectedPosition.
        config.setInteractiveAnimation(true);
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawer.drawShape(canvas, value, 1, 0, 20);
        drawer.drawShape(canvas, value, 0, 0, 20);
        drawer.drawShape(canvas, value, 2, 50, 45);
        // Position 1 matches selectedPosition, so its dot moves to x 30 and keeps the caller's y
        // of 20; position 0, the previous one, goes to x 10.
        assertEquals(Color.BLUE, bitmap.getPixel(30, 20));
        assertEquals(Color.RED, bitmap.getPixel(10, 20));
        // Any other dot is drawn unselected where the caller puts it.
        assertEquals(Color.RED, bitmap.getPixel(50, 45));
        // Nothing is drawn at (30, 45): the selected coordinate is not applied to position 2,
        // which stays at the caller's (50, 45).
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(30, 45));

        // Not interactive, vertical: matched on indicatorSelectedPosition, drawn down the column.
        config.setInteractiveAnimation(false);
        config.setOrientation(Orientation.VERTICAL);
        bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        drawer.drawShape(canvas, value, 2, 20, 0);
        drawer.drawShape(canvas, value, 0, 20, 0);
        drawer.drawShape(canvas, value, 1, 45, 50);
        drawer.drawShape(canvas, new AnimationValue(), 2, 45, 10);
        // Now position 2 matches indicatorSelectedPosition and moves to y 30, keeping x 20;
        // position 1 is no longer highlighted.
        assertEquals(Color.BLUE, bitmap.getPixel(20, 30));
        assertEquals(Color.RED, bitmap.getPixel(20, 10));
        assertEquals(Color.RED, bitmap.getPixel(45, 50));
        // The draw at (45, 10) with an AnimationValue leaves that pixel transparent, so a value of
        // another type draws nothing.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(45, 10));
    }

    @Test
    public void rotatePageTransformerTurnsPagesInPlace() {
        View page = new View(RuntimeEnvironment.getApplication());
        // Gives the page a width of 100, which is the scale of the expected translations.
        page.layout(0, 0, 100, 100);
        RotatePageTransformer transformer = new RotatePageTransformer();

        // Every row expects translationX = -position x 100, so 0.75 gives -75; positions 0.75 and
        // 2 share a rotation of -225, and only position 2 expects alpha 0.
        float[][] cases = {
                // position, translationX, rotationY, alpha, visible
                {-0.25f, 25, 315, 1, 1},
                {0.25f, -25, -315, 1, 1},
                {0.75f, -75, -225, 1, 0},
                {2f, -200, -225, 0, 0},
        };
        for (float[] c : cases) {
            transformer.transformPage(page, c[0]);
            assertEquals(c[1], page.getTranslationX(), 0.01f);
            assertEquals(c[2], page.getRotationY(), 0.01f);
            assertEquals(c[3], page.getAlpha(), 0.01f);
            assertEquals(c[4] == 1 ? View.VISIBLE : View.INVISIBLE, page.getVisibility());
        }
    }
}
