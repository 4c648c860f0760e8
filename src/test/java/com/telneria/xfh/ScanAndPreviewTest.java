/*
 * Checks the QR scanner, the image preview and pinch zoom under Robolectric. The scanner test
 * hands preview frames straight to the activity's camera callback through the camera's shadow, the
 * preview test starts PreviewImageActivity with the intent that PreviewImageActivity.start issues,
 * and the pinch test feeds a PinchImageView two-finger touch events built by event.
 */
package com.telneria.xfh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telneria.xfh.ui.h5.QRCodeActivity;
import com.telneria.xfh.view.PinchImageView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScanAndPreviewTest {
    @Test
    public void scannerWaitsForAFrameWithACodeAndFinishesWithItsText() throws Exception {
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // The activity keeps its camera in a private field, read by reflection so that its shadow
        // can deliver frames.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A YUV 4:2:0 frame holds width*height luminance bytes plus half as many chroma bytes;
        // 640x480, for example, gives 307200 + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // An all-white frame holds no code, so the scanner must keep running.
        Arrays.fill(frame, (byte) 255);
        shadowOf(camera).invokePreviewCallback(frame);
        assertFalse(scanner.isFinishing());
        // A square of side size.height, drawn into the top-left corner of the frame.
        BitMatrix code = new QRCodeWriter().encode("XFH-2026", BarcodeFormat.QR_CODE, size.height, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.height; x++) {
                // Row y of the luminance plane starts at y*width; dark modules become 0, light
                // ones 255, and the chroma bytes keep their fill.
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("XFH-2026", shadowOf(scanner).getResultIntent().getStringExtra("result"));
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void previewCountsItsPages() {
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        ArrayList<String> images = new ArrayList<>(Arrays.asList(base + "img/1.png", base + "img/2.png", base + "img/3.png"));
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // Started from a plain Activity so its shadow records the intent that start issues, which
        // then builds the preview; index 1 is the second image.
        PreviewImageActivity.start(detail, images, 1);
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView index = preview.findViewById(R.id.index_tv);
        // The counter is 1-based: page 1 of 3 reads 2/3, and moving to page 2 reads 3/3.
        assertEquals("2/3", index.getText().toString());
        ((ViewPager) preview.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
    }

    @Test
    public void pinchScalesTheImage() {
        PinchImageView image = new PinchImageView(RuntimeEnvironment.getApplication());
        // A 100x100 bitmap in a 1000x1000 view; every finger sits on the line y = 500.
        image.setImageDrawable(new BitmapDrawable(null, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        image.layout(0, 0, 1000, 1000);
        float before = scale(image.getImageMatrix());
        image.onTouchEvent(event(MotionEvent.ACTION_DOWN, 300));
        // POINTER_DOWN with index 1 shifted into the pointer-index bits: the second finger goes
        // down at 500, 200 from the first.
        image.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 500));
        image.onTouchEvent(event(MotionEvent.ACTION_MOVE, 250, 550));
        image.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 700));
        // The spread grows from 300 at the first move to 600 at the second and the scale must
        // double, so the zoom follows the spread from the first move on; counted from the 200 at
        // pointer down it would triple.
        assertEquals(2 * before, scale(image.getImageMatrix()), 0.01f);
    }

    private static float scale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fingers at the given x, on one line. */
    private static MotionEvent event(int action, float... xs) {
        // Pointer i gets id i; obtain is given zero for the times, meta and button state, device,
        // edge flags, source and flags, and 1 for both precisions.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 500;
        }
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
