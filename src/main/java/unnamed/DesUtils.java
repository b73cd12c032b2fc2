/*
 * Decrypts strings through DesUtil.decryptDes. The key is built from a fixed string: its UTF-8
 * bytes have each adjacent pair swapped and are then turned back into a string. Any decryption
 * error is logged and yields an empty string.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class DesUtils {

    public static String getKey() {
        byte[] bys = toUtf8Bytes("com.nearme.mcs");
        swapBytePairs(bys);

        return bys != null ? new String(bys, Charset.forName("UTF-8")) : "";
    }

    public static String decrypt(String encryptString) {
        String result = "";
        // Null or empty input skips decryption and returns the empty string.
        if (!TextUtils.isEmpty(encryptString)) {
            try {
                result = DesUtil.decryptDes(encryptString, getKey());
            } catch (Exception ex) {
                Logger.log("DesUtils", "desDecrypt-" + ex.getMessage());
            }
        }

        return result;
    }

    public static byte[] swapBytePairs(byte[] bys) {
        // Swaps in place and returns the same array. With an odd length the last byte stays put:
        // for 5 bytes len is 4, so indexes 0-1 and 2-3 swap and index 4 is unchanged.
        int len = bys.length % 2 == 0 ? bys.length : bys.length - 1;

        for (int i = 0; i < len; i += 2) {
            byte b = bys[i];
            bys[i] = bys[i + 1];
            bys[i + 1] = b;
        }
        return bys;
    }

    public static byte[] toUtf8Bytes(String s) {
        if (s == null) {
            return new byte[0];
        } else {
            try {
                return s.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                return new byte[0];
            }
        }
    }
}
