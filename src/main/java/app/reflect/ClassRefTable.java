package app.reflect;

public class ClassRefTable {
    private static final Object[] encodedStrings;
    private static final String[] decodedStrings;




    // Decodes the table entry selected by the two key halves once, caches it and returns its index.
    private static int decodeString(long key, long salt) {
        int shift = 0;
        // The salt fills both the top 16 bits and the low bits, so both halves of the key change
        // the index, the shift selector and the six key fields.
        long mixed = key ^ (salt << 48 | salt);
        // The top 18 bits pick the table slot, which gives a range of 0 to 262143. The arrays must
        // be at least as long as the largest index produced, or this throws.
        int index = (int)(mixed >>> 46);
        // Once an entry is decoded it is cached, so later calls return at once without decoding
        // again.
        if (decodedStrings[index] != null) {
            return index;
        }

        Object encoded = encodedStrings[index];
        // A slot that does not hold a String is left untouched and its index is returned without
        // caching anything.
        if (!(encoded instanceof String)) {
            return index;
        }

        // Bits 42 to 47 choose one of 64 offsets, and that offset is taken away from every key
        // field.
        switch((int)(mixed >>> 42 & 63L)) {
            case 0:
                shift = 21;
                break;
            case 1:
                shift = 43;
                break;
            case 2:
                shift = 38;
                break;
            case 3:
                shift = 60;
                break;
            case 4:
                shift = 27;
                break;
            case 5:
                shift = 15;
                break;
            case 6:
                shift = 55;
                break;
            case 7:
                shift = 31;
                break;
            case 8:
                shift = 34;
                break;
            case 9:
                shift = 44;
                break;
            case 10:
                shift = 8;
                break;
            case 11:
                shift = 7;
                break;
            case 12:
                shift = 23;
                break;
            case 13:
                shift = 40;
                break;
            case 14:
                shift = 12;
                break;
            case 15:
                shift = 47;
                break;
            case 16:
                shift = 30;
                break;
            case 17:
                shift = 20;
                break;
            case 18:
                shift = 26;
                break;
            case 19:
                shift = 61;
                break;
            case 20:
                shift = 33;
                break;
            case 21:
                shift = 16;
                break;
            case 22:
                shift = 17;
                break;
            case 23:
                shift = 4;
                break;
            case 24:
                shift = 25;
                break;
            case 25:
                shift = 2;
                break;
            case 26:
                shift = 50;
                break;
            case 27:
                shift = 5;
                break;
            case 28:
                shift = 14;
                break;
            case 29:
                shift = 32;
                break;
            case 30:
                shift = 54;
                break;
            case 31:
                shift = 52;
                break;
            case 32:
                shift = 58;
                break;
            case 33:
                shift = 42;
                break;
            case 34:
                shift = 19;
                break;
            case 35:
                shift = 22;
                break;
            case 36:
                shift = 45;
                break;
            case 37:
                shift = 63;
                break;
            case 38:
                shift = 51;
                break;
            case 39:
                shift = 28;
                break;
            case 40:
                shift = 46;
                break;
            case 41:
                shift = 29;
                break;
            case 42:
                shift = 24;
                break;
            case 43:
                shift = 57;
                break;
            case 44:
                shift = 9;
                break;
            case 45:
                shift = 0;
                break;
            case 46:
                shift = 3;
                break;
            case 47:
                shift = 10;
                break;
            case 48:
                shift = 49;
                break;
            case 49:
                shift = 48;
                break;
            case 50:
                shift = 39;
                break;
            case 51:
                shift = 62;
                break;
            case 52:
                shift = 59;
                break;
            case 53:
                shift = 6;
                break;
            case 54:
                shift = 53;
                break;
            case 55:
                shift = 35;
                break;
            case 56:
                shift = 13;
                break;
            case 57:
                shift = 18;
                break;
            case 58:
                shift = 37;
                break;
            case 59:
                shift = 1;
                break;
            case 60:
                shift = 11;
                break;
            case 61:
                shift = 36;
                break;
            case 62:
                shift = 41;
                break;
            case 63:
                shift = 56;
        }

        int offset = shift;
        int[] xorKeys = new int[6];

        for(int i = 0; i < 6; ++i) {
            // Field i comes from bits 7*(5-i) to 7*(5-i)+6, so i=0 reads bits 35 to 41 and i=5
            // reads bits 0 to 6.
            int value = (int)(mixed >>> 7 * (5 - i) & 127L) - offset;
            // The offset is at most 63 and a field is at least 0, so adding 128 once always brings
            // the value back into 0 to 127. For example, field 10 with offset 21 gives -11, which
            // becomes 117.
            if (value < 0) {
                value += 128;
            }

            xorKeys[i] = value;
        }

        char[] chars = ((String)encoded).toCharArray();

        for(int i = 0; i < chars.length; ++i) {
            // The six keys repeat in a cycle, so character 6 uses the same key as character 0.
            int xorKey = xorKeys[i % xorKeys.length];
            // A zero key ends decoding early, and every character from this point on is kept
            // unchanged.
            if (xorKey == 0) {
                break;
            }

            chars[i] = (char)(chars[i] ^ xorKey);
        }

        // Decoding is deterministic, so if two threads decode the same slot at once, each stores
        // an equal string.
        decodedStrings[index] = new String(chars);
        return index;
    }

    
}
