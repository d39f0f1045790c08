/*
 * Builds fourteen UUID constants when the class loads. It derives a 64-bit value from a call to
 * ob.a, XORs it with a fixed mask, and uses the result as a DES key in CBC mode. Length-prefixed
 * chunks from two embedded blocks are decrypted, decoded into strings and parsed into the public
 * static UUID fields. The enabled flag is set to true during initialization, and any failure
 * escapes as an unchecked throwable.
 */
package com.jetbrains.ids;

import app.reflect.ReflectException;

import com.intellij.ide.W.L.ob;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ComponentIds {
  public static UUID uuidFirst;
  public static UUID uuidSecond;
  public static UUID uuidThird;
  public static UUID uuidFourth;
  public static UUID uuidFifth;
  public static UUID uuidSixth;
  public static UUID uuidSeventh;
  public static UUID uuidEighth;
  public static UUID uuidNinth;
  public static UUID uuidTenth;
  public static UUID uuidEleventh;
  public static UUID uuidTwelfth;
  public static UUID uuidThirteenth;
  public static UUID uuidFourteenth;
  private static boolean enabled;

  static {
    try {
      // The key depends entirely on what ob.a returns, so a different value makes doFinal fail on
      // padding or yields other strings.
      long key = ob.a(-4550640068930967233L, 5006767059356550238L, null).a(225611602237576L) ^ 0x719796151622L;
      // enabled is still false when the class loads, so this branch always runs and turns the flag
      // on before decryption.
      if (isDisabled()) {
        setEnabled(true);
      }
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      // Spread the derived long over the eight DES key bytes, most significant byte first
      byte[] keyBytes = new byte[8];
      keyBytes[0] = (byte) (int) (key >>> 56);
      for (int i = 1; i < 8; i++) {
        keyBytes[i] = (byte) (int) (key << i * 8 >>> 56);
      }
      // Mode 2 is Cipher.DECRYPT_MODE; doFinal resets the cipher after each call, so one instance
      // serves every chunk.
      cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
      // count is shared by both loops, so values from the second block are stored after those of
      // the first.
      String[] decoded = new String[14];
      int count = 0;
      // Encrypted chunks are separated by a character holding the next chunk's length
      String firstBlock = "";
      int firstLength = "".length();
      char chunkLength = '(';
      // Starting at -1 lets each pass skip one char first. Trace: position goes from -1 to 0 and
      // chunkLength chars are read; position then lands on the next length char, which the
      // following pass skips.
      int position = -1;
      while (true) {
        position++;
        // ISO-8859-1 maps each char 0 to 255 to exactly one byte, so the ciphertext bytes survive
        // the round trip through String.
        String value = decodeModifiedUtf8(cipher.doFinal(firstBlock.substring(position, position + chunkLength).getBytes("ISO-8859-1"))).intern();
        decoded[count++] = value;
        if ((position += chunkLength) >= firstLength) {
          break;
        }
        chunkLength = firstBlock.charAt(position);
      }
      String secondBlock = "";
      int secondLength = "".length();
      char secondChunkLength = '(';
      int secondPosition = -1;
      while (true) {
        secondPosition++;
        String value = decodeModifiedUtf8(cipher.doFinal(secondBlock.substring(secondPosition, secondPosition + secondChunkLength).getBytes("ISO-8859-1"))).intern();
        decoded[count++] = value;
        if ((secondPosition += secondChunkLength) >= secondLength) {
          break;
        }
        secondChunkLength = secondBlock.charAt(secondPosition);
      }
      // UUID.fromString throws on text that is not in UUID form; the catch below passes that on.
      uuidFirst = UUID.fromString(decoded[0]);
      uuidSecond = UUID.fromString(decoded[1]);
      uuidThird = UUID.fromString(decoded[2]);
      uuidFourth = UUID.fromString(decoded[3]);
      uuidFifth = UUID.fromString(decoded[4]);
      uuidSixth = UUID.fromString(decoded[5]);
      uuidSeventh = UUID.fromString(decoded[6]);
      uuidEighth = UUID.fromString(decoded[7]);
      uuidNinth = UUID.fromString(decoded[8]);
      uuidTenth = UUID.fromString(decoded[9]);
      uuidEleventh = UUID.fromString(decoded[10]);
      uuidTwelfth = UUID.fromString(decoded[11]);
      uuidThirteenth = UUID.fromString(decoded[12]);
      uuidFourteenth = UUID.fromString(decoded[13]);
    } catch (Throwable ex) {
      // The original throwable propagates unchanged, and the JVM wraps non-Error throwables in
      // ExceptionInInitializerError.
      throw rethrow(ex);
    }
  }

  public static void setEnabled(boolean enabled) {
    ComponentIds.enabled = enabled;
  }

  public static boolean getEnabled() {
    return enabled;
  }

  public static boolean isDisabled() {
    // The result is simply the negation of enabled.
    boolean current = getEnabled();
    try {
      if (!current) {
        return true;
      }
      return false;
    }
    catch (ReflectException ex) {
      throw unwrap(ex);
    }
  }

  private static ReflectException unwrap(ReflectException ex) {
    // Returns its argument so the caller can write throw unwrap(ex).
    return ex;
  }

  // Decodes modified UTF-8 bytes (one to three bytes per char)
  private static String decodeModifiedUtf8(byte[] bytes) {
    int count = 0;
    int length = bytes.length;
    char[] chars = new char[length];
    for (int index = 0; index < length; index++) {
      int value;
      // Bytes below 0xC0 become one char each. For example, the pair C3 A9 takes the next branch
      // and gives (3<<6)|0x29 = 0xE9.
      if ((value = 0xff & bytes[index]) < 192) {
        chars[count++] = (char) value;
      } else if (value < 224) {
        char high = (char) ((char) (value & 0x1f) << 6);
        index++;
        char combined = (char) (high | (char) (bytes[index] & 0x3f));
        chars[count++] = combined;
      } else if (index < length - 2) {
        char high = (char) ((char) (value & 0xf) << 12);
        index++;
        char middle = (char) (high | (char) (bytes[index] & 0x3f) << 6);
        index++;
        char combined = (char) (middle | (char) (bytes[index] & 0x3f));
        chars[count++] = combined;
      }
    }
    // chars may be longer than needed, so only the first count entries form the string.
    return new String(chars, 0, count);
  }

  // Throws any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable is thrown as is, without being declared or
    // wrapped.
    throw (T) thrown;
  }
}
