// Stand-in for the QR scanner library's scanner view base: it runs the device camera through
// android.hardware.Camera, hands each preview frame to its subclass to decode, and tells its
// delegate what it decoded and whether the scene turned dark. The camera is the device here.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {
    /** What the scanner reports to the screen that hosts it. */
    public interface Delegate {
        void onScanQRCodeSuccess(ScanResult result);

        void onAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private Camera camera;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    // After a decoded code the frames are no longer read until the camera is started again.
    private boolean spotting;
    private Boolean dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Camera.CameraInfo.CAMERA_FACING_BACK or _FRONT; used by the next startCamera. */
    public void selectCameraFacing(int facing) {
        cameraFacing = facing;
    }

    public void startCamera() {
        // Starting the camera also resumes spotting here; the library leaves that to startSpot.
        spotting = true;
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == cameraFacing) {
                try {
                    camera = Camera.open(id);
                    camera.setPreviewCallback(this);
                    camera.startPreview();
                    return;
                } catch (RuntimeException e) {
                    stopCamera();
                    break;
                }
            }
        }
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        spotting = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!spotting || delegate == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame starts with one luminance byte a pixel; its average tells a dark scene.
        long sum = 0;
        int pixels = size.width * size.height;
        for (int i = 0; i < pixels; i += 16) {
            sum += data[i] & 0xFF;
        }
        boolean isDark = sum * 16 / pixels < 60;
        if (dark == null || dark != isDark) {
            dark = isDark;
            delegate.onAmbientBrightnessChanged(isDark);
        }
        ScanResult result = decode(data, size.width, size.height);
        if (result != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(result);
        }
    }

    /** The code in an NV21 preview frame, or null when it holds none. */
    protected abstract ScanResult decode(byte[] frame, int width, int height);
}
