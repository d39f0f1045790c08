/*
 * Checks that Base64Utils encodes 100 bytes with a CRLF line break after 76 characters and decodes
 * the text back to the same bytes.
 */
package app.graphml.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64UtilsTest {
    @Test
    public void encodesInLinesOf76AndDecodesBack() {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        String encoded = Base64Utils.encode(data);
        // 100 bytes make 34 groups of 3 bytes, which is 136 characters. A break is therefore
        // needed, and the first one sits at index 76.
        assertEquals(76, encoded.indexOf("\r\n"));
        assertArrayEquals(data, Base64Utils.decode(encoded));
    }
}
