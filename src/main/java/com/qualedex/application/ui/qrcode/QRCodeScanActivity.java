/*
 * Scans QR codes from the live camera preview and returns the first decoded text. Opening the
 * camera needs both a created surface and a resumed activity, so surfaceCreated and onResume can
 * each trigger openCamera, and onPause and onDestroy release it. Each preview frame is wrapped as
 * a luminance source and given to a ZXing QRCodeReader. A frame with no code is dropped. A
 * successful decode releases the camera, sets the result and finishes.
 */
package com.qualedex.application.ui.qrcode;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qualedex.application.databinding.QrcodeScanActivityBinding;
import com.qualedex.application.ui.base.BaseVBActivity;

/**
 * 扫描二维码：相机预览帧(NV21)逐帧解码，识别后以 "SCAN_RESULT" 返回 RESULT_OK。
 */
public class QRCodeScanActivity extends BaseVBActivity<QrcodeScanActivityBinding>
        implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final QRCodeReader mReader = new QRCodeReader();
    private Camera mCamera;
    private Camera.Size mPreviewSize;
    /**
     * True from surfaceCreated until surfaceDestroyed. On the first launch the surface does not
     * exist yet at onResume, so surfaceCreated opens the camera. On later resumes the surface
     * still exists, so onResume opens it.
     */
    private boolean mHasSurface;

    @Override
    protected QrcodeScanActivityBinding onBindViewBinding() {
        return QrcodeScanActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("扫一扫");
        mViewBinding.surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHasSurface) {
            openCamera(mViewBinding.surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        // Prevents a second Camera.open when both surfaceCreated and onResume reach this method
        // while the camera is open.
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            // Read once per open. Every frame is taken to have these dimensions when it is wrapped
            // for decoding.
            mPreviewSize = mCamera.getParameters().getPreviewSize();
            mCamera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview. The frame bytes handed to onPreviewFrame keep
            // the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            // 相机被占用、不存在或预览失败
            releaseCamera();
            showToast("无法打开相机");
            finish();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping, so no further frames arrive for a camera
            // that is being released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Ignores any frame delivered after releaseCamera has run.
        if (mCamera == null) {
            return;
        }
        // NV21 puts the full-resolution luminance plane first, so the first width*height bytes are
        // used as the greyscale image. The crop covers the whole frame, unmirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, mPreviewSize.width, mPreviewSize.height,
                0, 0, mPreviewSize.width, mPreviewSize.height, false);
        try {
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Released before finishing, so no later frame can call setResult a second time.
            releaseCamera();
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", result.getText()));
            finish();
        } catch (ReaderException e) {
            // 本帧未识别到二维码，等下一帧
        } finally {
            // Runs after both a hit and a miss, so the next frame decodes from a fresh reader
            // state.
            mReader.reset();
        }
    }
}
