/*
 * Feeds ScanActivity a picture as a gallery would. pick taps the scanner's right-hand button and
 * checks that it asked for ACTION_PICK. It then draws a 300×300 PNG holding a QR code of the given
 * text, or nothing when the text is null. The PNG is stored through MediaStore and its uri is
 * handed back as the pick result. The tests then check either the scanner's finishing result or
 * its toast.
 */
package com.ft.ydsf.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.ft.ydsf.ServerTest.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ft.ydsf.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Scanning a book's code from a picture the member picks. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** Picks a picture (the code's text, or none) in the scanner, as the gallery answers. */
    static ScanActivity pick(String code) throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A null code gives a fresh 300-wide BitMatrix with no bits set, so the image is all
        // white. A code is encoded at exactly 300×300, so each matrix cell maps to one pixel of
        // the image.
        BitMatrix matrix = code == null ? new BitMatrix(300) : new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set bits become black (0) and clear bits white (0xFFFFFF).
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "book.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting into Robolectric's MediaStore yields a uri, and its DATA column gives the file
        // path the image must be written to. The parent folders are created because they may not
        // exist yet.
        Uri uri = scan.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor cursor = scan.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        File picture = new File(cursor.getString(0));
        cursor.close();
        picture.getParentFile().mkdirs();
        ImageIO.write(image, "png", picture);
        // Hands the uri back as the result of the recorded pick request, which makes the scanner
        // decode the file.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return scan;
    }

    @Test
    public void aPictureOfABookCodeIsTheResult() throws Exception {
        ScanActivity scan = pick("BOOK-0003");
        // The scanner finishes with RESULT_OK and puts the decoded text in the "result" extra.
        until(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("BOOK-0003", shadowOf(scan).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void aPictureWithoutCodeSaysSo() throws Exception {
        ScanActivity scan = pick(null);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片无法识别二维码", ShadowToast.getTextOfLatestToast());
        // When no code is found, the scanner only toasts and stays open.
        assertFalse(scan.isFinishing());
    }
}
