/*
 * Scans a QR code with the camera: the preview draws into a full-screen SurfaceView, each preview
 * frame is decoded with ZXing's QRCodeReader, and the first success ends the activity with its
 * text. The camera is opened in onResume and released in onPause or after a decode. The preview
 * can start only when both the camera and the surface holder exist, so startPreview is called from
 * onResume and from surfaceCreated, whichever comes second.
 */
package com.telneria.xfh.ui.h5;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telneria.xxp.network.rx.LogUtil;

import java.io.IOException;

/**
 * Scans a QR code from the back camera's preview and finishes with RESULT_OK and the code's text as
 * the "result" extra.
 */
public class QRCodeActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * One reader reused for every frame; it is reset after each failed decode.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder holder;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open() takes the first back-facing camera; opening it on every resume pairs with
        // the release in onPause.
        camera = Camera.open();
        camera.setPreviewCallback(this);
        startPreview();
    }

    @Override
    protected void onPause() {
        // Releasing before super.onPause stops the frame callbacks and frees the camera while this
        // screen is not shown.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is kept so that an onResume after this point can attach the preview to it.
        this.holder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder keeps a later onResume from drawing into a destroyed surface;
        // surfaceCreated sets it again.
        this.holder = null;
    }

    private void startPreview() {
        // Whichever of onResume and surfaceCreated runs first finds one of these null and does
        // nothing; the second one starts the preview.
        if (camera != null && holder != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                LogUtil.e("qrlog", e.getMessage());
            }
        }
    }

    /**
     * Decodes the luminance plane of a preview frame; a frame without a code waits for the next.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Uses the whole frame as the scan area; the default NV21 preview begins with a
        // width-by-height luminance plane, which is all ZXing reads, so a 640x480 preview gives it
        // the first 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Released before the result is set so that no further frame arrives and decodes a
            // second time.
            releaseCamera();
            setResult(RESULT_OK, new Intent().putExtra("result", text));
            finish();
        } catch (ReaderException e) {
            // ReaderException covers a code not found and checksum or format failures; reset
            // clears the reader's state before the next frame.
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
