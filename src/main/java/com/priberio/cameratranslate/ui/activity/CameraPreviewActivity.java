/*
 * Shows a live camera preview on a SurfaceView, saves a taken picture as a JPEG in app storage,
 * and opens TranslationActivity with the file's path. The preview starts only when camera
 * permission is granted, the surface exists and no camera is open. Both onResume and
 * surfaceCreated try to start it, since either may come last. onPause releases the camera, so the
 * next resume opens it again.
 */
package com.priberio.cameratranslate.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.priberio.cameratranslate.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Previews the camera and takes a photo, which opens TranslationActivity with the photo's path.
 */
public class CameraPreviewActivity extends AppCompatActivity
        implements SurfaceHolder.Callback, Camera.PictureCallback {

    private static final String TAG = "CameraPreviewActivity";

    /**
     * Non-null only between a successful open in startPreview and the release in onPause; the
     * capture button and startPreview both test it.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);
        if (!hasCameraPermission()) {
            // When the permission dialog closes, the activity resumes, so onResume retries the
            // preview with the new grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        findViewById(R.id.capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while no camera is open do nothing.
                if (camera != null) camera.takePicture(null, null, CameraPreviewActivity.this);
            }
        });
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void startPreview() {
        // Returning when a camera is already open keeps Camera.open from running twice, whichever
        // of onResume and surfaceCreated comes second.
        if (camera != null || surfaceHolder == null || !hasCameraPermission()) return;
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "Preview failed", e);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File file = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            Log.e(TAG, "Saving the photo failed", e);
            // After a failed write no screen opens, so TranslationActivity never gets a path to a
            // missing file.
            return;
        }
        startActivity(new Intent(this, TranslationActivity.class).putExtra("imagePath", file.getAbsolutePath()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder stops a later startPreview from attaching to a dead surface; the
        // camera itself is released in onPause.
        surfaceHolder = null;
    }
}
