/*
 * Decrypts Base64 text with DES. buildDesKey turns a Base64 secret into a DES key, and decryptDes
 * uses that key to decrypt the decoded input and returns the text.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesUtil {

  public static String decryptDes(String encryptedParams, String productSecrets)
          throws NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
          NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException {
    // Plain "DES" takes the provider's default mode and padding, which the encrypting side must
    // match.
    Cipher decryptCipher = Cipher.getInstance("DES");
    Key key = buildDesKey(productSecrets);
    decryptCipher.init(Cipher.DECRYPT_MODE, key);
    byte[] bytes = decryptCipher.doFinal(Base64.decode(encryptedParams, Base64.DEFAULT));
    // The bytes are read with the platform default charset and then trimmed, so surrounding
    // whitespace is dropped.
    return new String(bytes, Charset.defaultCharset()).trim();
  }

  public static Key buildDesKey(String secret)
          throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
    // DESKeySpec uses the first 8 decoded bytes and throws InvalidKeyException when there are
    // fewer.
    DESKeySpec desKeySpec = new DESKeySpec(Base64.decode(secret, Base64.DEFAULT));
    SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
    return factory.generateSecret(desKeySpec);
  }
}
