package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode, not served by Maven Central). The
 * camera is a device: the preview is a plain dark area and no camera frame ever arrives. Decoding a
 * picture is real: it runs off the main thread and its text (null when none is found) reaches the
 * delegate's onScanQRCodeSuccess on the main thread, as the library does.
 */
public abstract class QRCodeView extends RelativeLayout {
    protected Delegate delegate;
    protected final View preview;
    protected final ScanBoxView scanBoxView;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new View(context);
        preview.setBackgroundColor(Color.BLACK);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(scanBoxView, params);
    }

    /** Reads the text of a code in the bitmap, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        preview.setVisibility(VISIBLE);
    }

    public void stopCamera() {
        stopSpot();
        preview.setVisibility(INVISIBLE);
    }

    /**
     * Empty here, while the library starts decoding camera frames; in this stub,
     * onScanQRCodeSuccess comes only from decodeQRCode.
     */
    public void startSpot() {
    }

    public void stopSpot() {
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void decodeQRCode(String picturePath) {
        new Thread(() -> {
            Bitmap bitmap = picturePath == null ? null : BitmapFactory.decodeFile(picturePath);
            String result = bitmap == null ? null : processBitmapData(bitmap);
            post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        }).start();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        /**
         * This stub never calls this method or onCameraAmbientBrightnessChanged; the library calls
         * them when the camera fails to open and when the light changes.
         */
        void onScanQRCodeOpenCameraError();
    }
}
