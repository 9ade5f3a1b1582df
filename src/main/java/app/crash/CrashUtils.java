package app.crash;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.n_2;

/** Crash reporting helpers and hex string conversion. */
public abstract class CrashUtils {
  public static final char[] HEX_DIGITS = {
    '0', '1', '2', '3', '4', '5', '6', '7',
    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
  };

  /** Checks the context and the exception; any failure is logged. */
  public static void reportToDropBox(Context context, Throwable error) {
    try {
      n_2.h(context);
      n_2.h(error);
    } catch (Exception ex) {
      // Any exception from either check is logged and swallowed, so this method never throws an
      // Exception to the caller.
      Log.e("CrashUtils", "Error adding exception to DropBox!", ex);
    }
  }

  /** Returns a hex string of the specified bytes. */
  public static String toHexString(byte[] bytes) {
    char[] hexChars = new char[bytes.length * 2];
    int i = 0;
    for (byte b : bytes) {
      // Mask the byte to 0..255 before shifting so a negative byte brings in no sign bits, e.g.
      // byte 0xAB gives 'a' then 'b'.
      hexChars[i++] = HEX_DIGITS[0xf & (0xff & b) >>> 4];
      hexChars[i++] = HEX_DIGITS[0xf & b];
    }
    return new String(hexChars);
  }

  /** Returns bytes parsed from a hex encoded string. */
  public static byte[] fromHexString(String hexString) {
    int length = hexString.length();
    // Each byte takes exactly two characters, so an odd length is rejected before anything is
    // allocated.
    if (length % 2 != 0) {
      throw new IllegalArgumentException("Hex string has odd number of characters");
    }
    byte[] bytes = new byte[length / 2];
    for (int i = 0; i < length; i += 2) {
      // A pair that is not valid hex makes parseInt throw NumberFormatException, which propagates
      // to the caller.
      bytes[i / 2] = (byte) Integer.parseInt(hexString.substring(i, i + 2), 16);
    }
    return bytes;
  }
}
