package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for BGAQRCode's ScanBoxView (not served by Maven Central): the frame over the preview,
 * here a framed area that shows the tip text.
 */
public class ScanBoxView extends TextView {

    /**
     * A TextView here, while the library's ScanBoxView draws its frame itself.
     */
    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTipText("将二维码放入框内，即可自动扫描");
    }

    public String getTipText() {
        return getText().toString();
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }
}
