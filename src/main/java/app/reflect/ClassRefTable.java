/*
 * Turns packed long keys into Class, Field and Method objects through reflection, and caches each
 * result in static tables. initTables fills encodedStrings with descriptor text that the
 * three-argument decodeString recovers from cipherTexts with two rolling byte keys, caching it in
 * decodedCache. decodeString(long, long) then maps a key pair to one slot of encodedStrings and
 * removes a second XOR layer into decodedStrings. resolveClass, resolveField and resolveMethod
 * read that plaintext, search superclass and interface chains, and overwrite the slot with what
 * they find, so initTables must have run before any resolver. The packArgs overloads box
 * primitives into Object arrays.
 */
package app.reflect;

import com.intellij.ide.W.L.ob;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Holds only static state and static methods. A slot of encodedStrings moves from null to a
 * descriptor String, and then to a resolved Class, Field or Method. The runtime type found in a
 * slot is how each resolver tells whether lookup work remains for a key pair. Because every table
 * is static and mutated in place, a result cached by one caller is seen by every later caller in
 * the same class loader.
 */
public class ClassRefTable {

    // Each slot holds its descriptor string until the class, field or method it names is resolved
    private static final Object[] encodedStrings;
    /**
     * Parallel to encodedStrings, with the same 262144 slots. A slot holds the plaintext
     * descriptor once decodeString(long, long) has run for it, and a non-null value is what lets
     * later calls skip decoding. For the primitive slots, initTables writes a string here directly
     * while the Class object goes into encodedStrings, so those slots never pass through the
     * seven-bit XOR step.
     */
    private static final String[] decodedStrings;
   private static final long lookupKey = ob.a(5449682163182831576L, 8741910793882740388L, null).a(109919215409839L);
   /**
    * Source text for the three-argument decodeString, addressed by its 16-bit slot value. A slot
    * must hold a non-empty string before it is decoded, because the decoder reads its first
    * character to choose k0. The strings themselves are left untouched; decoding works on a copy.
    */
   private static final String[] cipherTexts;
   /**
    * Per-slot results of the three-argument decodeString, parallel to cipherTexts. Once a slot is
    * filled, the interned plaintext is returned without reading cipherTexts again, whatever key a
    * later call passes.
    */
   private static final String[] decodedCache;

    static {
        // Sizes match the index ranges each decoder can produce. 262144 is 2 to the 18th, the full
        // range of the slot taken from the top 18 bits of the mixed key, and 65536 is 2 to the
        // 16th, the range of the 16-bit masked slot, so neither decoder can step outside its
        // arrays.
        encodedStrings = new Object[262144];
        decodedStrings = new String[262144];
        cipherTexts = new String[65536];
        decodedCache = new String[65536];
    }




    // Decodes the table entry selected by the two key halves once, caches it and returns its index.
    private static int decodeString(long key, long salt) {
        int shift = 0;
        // Places the salt at both ends of the word: salt << 48 moves its low 16 bits to the top,
        // and the OR keeps the original value at the bottom; the result is XORed with key. A salt
        // of 0 leaves mixed equal to key, which is how the resolvers look up class keys parsed
        // from descriptors.
        long mixed = key ^ (salt << 48 | salt);
        // The top 18 bits choose the slot, and the unsigned shift keeps the result in 0..262143
        // even when the sign bit is set. Example: a mixed value of 2 to the 48th has only bit 48
        // set, and shifting it right by 46 gives 4, so slot 4 is used.
        int index = (int)(mixed >>> 46);
        // A non-null plaintext means the slot was already decoded, or was preset by initTables for
        // a primitive type. The index is then returned straight away, which keeps repeated lookups
        // of the same key pair down to one array read.
        if (decodedStrings[index] != null) {
            return index;
        }

        // Reading the entry only after the plaintext check matters: once a resolver has stored a
        // Class, Field or Method here, there is nothing left to decode.
        Object encoded = encodedStrings[index];
        // Covers both a null slot and a slot that already holds a resolved object. The index is
        // returned without filling decodedStrings, and the caller reads encodedStrings itself to
        // see what is there.
        if (!(encoded instanceof String)) {
            return index;
        }

        // Bits 42..47 of mixed, six bits with values 0..63, choose the offset subtracted from each
        // seven-bit key group below. The & 63 mask keeps the selector within the 64 listed cases,
        // so shift always receives a value before it is used.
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

        // One offset applies to all six key groups of this string, while the groups themselves
        // come from different bit ranges of mixed.
        int offset = shift;
        int[] xorKeys = new int[6];

        // Cuts bits 0..41 of mixed into six 7-bit groups, most significant first: i = 0 reads bits
        // 35..41 and i = 5 reads bits 0..6. The offset is subtracted from each group modulo 128,
        // giving a key in 0..127. Example: a group value of 10 with an offset of 21 gives 10 - 21
        // = -11, and adding 128 yields 117.
        for(int i = 0; i < 6; ++i) {
            int value = (int)(mixed >>> 7 * (5 - i) & 127L) - offset;
            // A single correction is enough: a group is at most 127 and an offset at most 63, so
            // the difference is never below -63, and one +128 brings it into 0..127.
            if (value < 0) {
                value += 128;
            }

            xorKeys[i] = value;
        }

        // Works on a copy: the String stored in encodedStrings stays as it was, so the slot still
        // reads as a pending descriptor to the resolvers until they replace it.
        char[] chars = ((String)encoded).toCharArray();

        // Character i uses key i mod 6, so the six keys repeat every six characters. Example:
        // characters 0, 6 and 12 all use xorKeys[0], and characters 5 and 11 both use xorKeys[5].
        for(int i = 0; i < chars.length; ++i) {
            int xorKey = xorKeys[i % xorKeys.length];
            // A zero key ends the loop: that character and every later one are copied unchanged. A
            // key pair whose group equals the offset therefore leaves the rest of the string
            // exactly as stored.
            if (xorKey == 0) {
                break;
            }

            // Keys are below 128, so the XOR changes only the low seven bits of each UTF-16 unit;
            // higher bits pass through untouched.
            chars[i] = (char)(chars[i] ^ xorKey);
        }

        // Storing the plaintext is what makes the first check in later calls return early for this
        // slot. The resolvers read the descriptor from here, not from encodedStrings.
        decodedStrings[index] = new String(chars);
        return index;
    }

    

    // Fills both lookup tables with values decoded under a key derived from the given seed.
    private static void initTables(long decoder) {
        // The decode key is the value returned by the chained a calls on ob, XORed with the
        // caller's seed. Only the low 32 bits survive the (int) casts below, and they become the
        // salt of every call. A different seed therefore changes which cipherTexts slot each entry
        // reads and the starting byte keys it uses.
        long key = ob.a(8741910798311941796L, 5321365171202861903L, null).a(54235143279977L) ^ decoder;
        // Each line stores the text decoded from cipherTexts into the same-numbered slot of
        // encodedStrings, where it waits as a descriptor for decodeString(long, long) and the
        // resolvers. The first two arguments are constant int expressions: the (char) cast wraps a
        // negative literal into 0..65535 before the negation and the int additions are applied.
        encodedStrings[0] = decodeString(((-(char)-25185)+(-1433250450)), (-22747)+(-1433250450), (int) key);
        encodedStrings[1] = decodeString(((-(char)-25184)+(-1433250450)), ((char)-28634)+1433250450, (int) key);
        // Primitive slots are preset the other way round. The Class object goes into
        // encodedStrings and the decoded string into decodedStrings, so decodeString(long, long)
        // returns at its first check and resolveClass returns the Class directly. That matters
        // because Class.forName cannot load a primitive type by its name.
        encodedStrings[2] = void.class;
        // Filling decodedStrings for this slot keeps decodeString(long, long) from treating
        // encodedStrings[2] as text to decode, since that entry now holds a Class.
        decodedStrings[2] = decodeString(((-(char)-25183)+(-1433250450)), (-27707)+(-1433250450), (int) key);
        encodedStrings[3] = decodeString(((-(char)-25182)+(-1433250450)), 27949+1433250450, (int) key);
        // Same preset pattern as slot 2, used here for boolean.
        encodedStrings[4] = boolean.class;
        decodedStrings[4] = decodeString(((-(char)-25181)+(-1433250450)), ((-(char)-21007)+(-1433250450)), (int) key);
        encodedStrings[5] = decodeString(((-(char)-25180)+(-1433250450)), 27617+1433250450, (int) key);
        encodedStrings[6] = decodeString(((-(char)-25179)+(-1433250450)), ((char)-13731)+1433250450, (int) key);
        encodedStrings[7] = decodeString(((-(char)-25178)+(-1433250450)), ((char)-25211)+1433250450, (int) key);
        encodedStrings[8] = decodeString(((-(char)-25177)+(-1433250450)), (-30197)+(-1433250450), (int) key);
        encodedStrings[9] = decodeString(((-(char)-25176)+(-1433250450)), 32152+1433250450, (int) key);
        // Same preset pattern, used here for long; the paired decodedStrings entry on the next
        // line is what makes decodeString(long, long) skip the slot.
        encodedStrings[10] = long.class;
        decodedStrings[10] = decodeString(((-(char)-25175)+(-1433250450)), ((-(char)-23727)+(-1433250450)), (int) key);
        encodedStrings[11] = decodeString(((-(char)-25174)+(-1433250450)), ((-(char)-32261)+(-1433250450)), (int) key);
        encodedStrings[12] = decodeString(((-(char)-25173)+(-1433250450)), ((-(char)-20512)+(-1433250450)), (int) key);
        encodedStrings[13] = decodeString(((-(char)-25172)+(-1433250450)), ((-(char)-22363)+(-1433250450)), (int) key);
        encodedStrings[14] = decodeString(((-(char)-25171)+(-1433250450)), ((-(char)-22779)+(-1433250450)), (int) key);
        encodedStrings[15] = decodeString(((-(char)-25170)+(-1433250450)), ((char)-29790)+1433250450, (int) key);
        encodedStrings[16] = decodeString(((-(char)-25201)+(-1433250450)), ((-(char)-19192)+(-1433250450)), (int) key);
        encodedStrings[17] = decodeString(((-(char)-25200)+(-1433250450)), ((char)-26497)+1433250450, (int) key);
        // Same preset pattern, used here for int.
        encodedStrings[18] = int.class;
        decodedStrings[18] = decodeString(((-(char)-25199)+(-1433250450)), (-28145)+(-1433250450), (int) key);
        // Each assignment is independent of the others. The three-argument decoder reads only
        // cipherTexts and decodedCache, never encodedStrings, so adding lines or reordering them
        // cannot change any other slot.
        encodedStrings[19] = decodeString(((-(char)-25198)+(-1433250450)), 30864+1433250450, (int) key);
        encodedStrings[20] = decodeString(((-(char)-25197)+(-1433250450)), ((-(char)-29717)+(-1433250450)), (int) key);
        encodedStrings[21] = decodeString(((-(char)-25196)+(-1433250450)), ((char)-16894)+1433250450, (int) key);
        encodedStrings[22] = decodeString(((-(char)-25195)+(-1433250450)), ((-(char)-11612)+(-1433250450)), (int) key);
        encodedStrings[23] = decodeString(((-(char)-25194)+(-1433250450)), ((char)-18540)+1433250450, (int) key);
        encodedStrings[24] = decodeString(((-(char)-25193)+(-1433250450)), (-25339)+(-1433250450), (int) key);
        encodedStrings[25] = decodeString(((-(char)-25192)+(-1433250450)), ((-(char)-31731)+(-1433250450)), (int) key);
        encodedStrings[26] = decodeString(((-(char)-25191)+(-1433250450)), ((-(char)-12250)+(-1433250450)), (int) key);
        encodedStrings[27] = decodeString(((-(char)-25190)+(-1433250450)), ((-(char)-25960)+(-1433250450)), (int) key);
        encodedStrings[28] = decodeString(((-(char)-25189)+(-1433250450)), 32039+1433250450, (int) key);
        encodedStrings[29] = decodeString(((-(char)-25188)+(-1433250450)), ((char)-32387)+1433250450, (int) key);
        encodedStrings[30] = decodeString(((-(char)-25187)+(-1433250450)), (-32558)+(-1433250450), (int) key);
        encodedStrings[31] = decodeString(((-(char)-25186)+(-1433250450)), ((char)-24068)+1433250450, (int) key);
        encodedStrings[32] = decodeString(((-(char)-25217)+(-1433250450)), 32285+1433250450, (int) key);
        encodedStrings[33] = decodeString(((-(char)-25216)+(-1433250450)), ((char)-29003)+1433250450, (int) key);
        encodedStrings[34] = decodeString(((-(char)-25215)+(-1433250450)), ((char)-30526)+1433250450, (int) key);
        encodedStrings[35] = decodeString(((-(char)-25214)+(-1433250450)), ((char)-14549)+1433250450, (int) key);
        encodedStrings[36] = decodeString(((-(char)-25213)+(-1433250450)), 27388+1433250450, (int) key);
        encodedStrings[37] = decodeString(((-(char)-25212)+(-1433250450)), ((-(char)-28061)+(-1433250450)), (int) key);
        encodedStrings[38] = decodeString(((-(char)-25211)+(-1433250450)), ((-(char)-14155)+(-1433250450)), (int) key);
        encodedStrings[39] = decodeString(((-(char)-25210)+(-1433250450)), 27876+1433250450, (int) key);
        encodedStrings[40] = decodeString(((-(char)-25209)+(-1433250450)), 28742+1433250450, (int) key);
        encodedStrings[41] = decodeString(((-(char)-25208)+(-1433250450)), ((char)-12959)+1433250450, (int) key);
        encodedStrings[42] = decodeString(((-(char)-25207)+(-1433250450)), ((-(char)-20737)+(-1433250450)), (int) key);
        encodedStrings[43] = decodeString(((-(char)-25206)+(-1433250450)), ((char)-13099)+1433250450, (int) key);
        encodedStrings[44] = decodeString(((-(char)-25205)+(-1433250450)), ((-(char)-28393)+(-1433250450)), (int) key);
        encodedStrings[45] = decodeString(((-(char)-25204)+(-1433250450)), 24994+1433250450, (int) key);
        encodedStrings[46] = decodeString(((-(char)-25203)+(-1433250450)), ((-(char)-26938)+(-1433250450)), (int) key);
        encodedStrings[47] = decodeString(((-(char)-25202)+(-1433250450)), ((-(char)-20024)+(-1433250450)), (int) key);
        encodedStrings[48] = decodeString(((-(char)-25233)+(-1433250450)), (-24389)+(-1433250450), (int) key);
        encodedStrings[49] = decodeString(((-(char)-25232)+(-1433250450)), ((char)-23102)+1433250450, (int) key);
        encodedStrings[50] = decodeString(((-(char)-25231)+(-1433250450)), ((-(char)-25526)+(-1433250450)), (int) key);
        encodedStrings[51] = decodeString(((-(char)-25230)+(-1433250450)), ((char)-14409)+1433250450, (int) key);
        encodedStrings[52] = decodeString(((-(char)-25229)+(-1433250450)), ((-(char)-26480)+(-1433250450)), (int) key);
        encodedStrings[53] = decodeString(((-(char)-25228)+(-1433250450)), (-29926)+(-1433250450), (int) key);
        encodedStrings[54] = decodeString(((-(char)-25227)+(-1433250450)), ((-(char)-11313)+(-1433250450)), (int) key);
        encodedStrings[55] = decodeString(((-(char)-25226)+(-1433250450)), ((-(char)-21450)+(-1433250450)), (int) key);
        encodedStrings[56] = decodeString(((-(char)-25225)+(-1433250450)), ((char)-22591)+1433250450, (int) key);
        encodedStrings[57] = decodeString(((-(char)-25224)+(-1433250450)), 24628+1433250450, (int) key);
        encodedStrings[58] = decodeString(((-(char)-25223)+(-1433250450)), ((-(char)-19601)+(-1433250450)), (int) key);
        encodedStrings[59] = decodeString(((-(char)-25222)+(-1433250450)), ((char)-15838)+1433250450, (int) key);
        encodedStrings[60] = decodeString(((-(char)-25221)+(-1433250450)), ((-(char)-32459)+(-1433250450)), (int) key);
        encodedStrings[61] = decodeString(((-(char)-25220)+(-1433250450)), 23263+1433250450, (int) key);
        encodedStrings[62] = decodeString(((-(char)-25219)+(-1433250450)), ((char)-14673)+1433250450, (int) key);
        encodedStrings[63] = decodeString(((-(char)-25218)+(-1433250450)), ((char)-21041)+1433250450, (int) key);
        encodedStrings[64] = decodeString(((-(char)-25121)+(-1433250450)), ((-(char)-24490)+(-1433250450)), (int) key);
        encodedStrings[65] = decodeString(((-(char)-25120)+(-1433250450)), ((-(char)-22692)+(-1433250450)), (int) key);
        encodedStrings[66] = decodeString(((-(char)-25119)+(-1433250450)), ((-(char)-21692)+(-1433250450)), (int) key);
        encodedStrings[67] = decodeString(((-(char)-25118)+(-1433250450)), (-32075)+(-1433250450), (int) key);
        encodedStrings[68] = decodeString(((-(char)-25117)+(-1433250450)), ((char)-25611)+1433250450, (int) key);
        encodedStrings[69] = decodeString(((-(char)-25116)+(-1433250450)), ((char)-31502)+1433250450, (int) key);
        encodedStrings[70] = decodeString(((-(char)-25115)+(-1433250450)), (-30441)+(-1433250450), (int) key);
        encodedStrings[71] = decodeString(((-(char)-25114)+(-1433250450)), 31131+1433250450, (int) key);
        encodedStrings[72] = decodeString(((-(char)-25113)+(-1433250450)), ((char)-18431)+1433250450, (int) key);
        encodedStrings[73] = decodeString(((-(char)-25112)+(-1433250450)), 24127+1433250450, (int) key);
        encodedStrings[74] = decodeString(((-(char)-25111)+(-1433250450)), 24513+1433250450, (int) key);
        encodedStrings[75] = decodeString(((-(char)-25110)+(-1433250450)), ((-(char)-20469)+(-1433250450)), (int) key);
        encodedStrings[76] = decodeString(((-(char)-25109)+(-1433250450)), ((-(char)-14237)+(-1433250450)), (int) key);
        encodedStrings[77] = decodeString(((-(char)-25108)+(-1433250450)), 26186+1433250450, (int) key);
        encodedStrings[78] = decodeString(((-(char)-25107)+(-1433250450)), ((char)-21187)+1433250450, (int) key);
        encodedStrings[79] = decodeString(((-(char)-25106)+(-1433250450)), ((-(char)-25752)+(-1433250450)), (int) key);
        encodedStrings[80] = decodeString(((-(char)-25137)+(-1433250450)), 24874+1433250450, (int) key);
        encodedStrings[81] = decodeString(((-(char)-25136)+(-1433250450)), ((-(char)-28323)+(-1433250450)), (int) key);
        encodedStrings[82] = decodeString(((-(char)-25135)+(-1433250450)), ((char)-30168)+1433250450, (int) key);
        encodedStrings[83] = decodeString(((-(char)-25134)+(-1433250450)), (-30609)+(-1433250450), (int) key);
        encodedStrings[84] = decodeString(((-(char)-25133)+(-1433250450)), 30693+1433250450, (int) key);
        encodedStrings[85] = decodeString(((-(char)-25132)+(-1433250450)), 28487+1433250450, (int) key);
        encodedStrings[86] = decodeString(((-(char)-25131)+(-1433250450)), ((-(char)-11399)+(-1433250450)), (int) key);
        encodedStrings[87] = decodeString(((-(char)-25130)+(-1433250450)), 26737+1433250450, (int) key);
        encodedStrings[88] = decodeString(((-(char)-25129)+(-1433250450)), (-30927)+(-1433250450), (int) key);
        encodedStrings[89] = decodeString(((-(char)-25128)+(-1433250450)), ((char)-25459)+1433250450, (int) key);
        encodedStrings[90] = decodeString(((-(char)-25127)+(-1433250450)), ((char)-22210)+1433250450, (int) key);
        encodedStrings[91] = decodeString(((-(char)-25126)+(-1433250450)), ((-(char)-11777)+(-1433250450)), (int) key);
        encodedStrings[92] = decodeString(((-(char)-25125)+(-1433250450)), 32197+1433250450, (int) key);
        encodedStrings[93] = decodeString(((-(char)-25124)+(-1433250450)), ((char)-26419)+1433250450, (int) key);
        encodedStrings[94] = decodeString(((-(char)-25123)+(-1433250450)), (-24567)+(-1433250450), (int) key);
        encodedStrings[95] = decodeString(((-(char)-25122)+(-1433250450)), ((-(char)-20774)+(-1433250450)), (int) key);
        encodedStrings[96] = decodeString(((-(char)-25153)+(-1433250450)), ((-(char)-14423)+(-1433250450)), (int) key);
        encodedStrings[97] = decodeString(((-(char)-25152)+(-1433250450)), ((-(char)-16883)+(-1433250450)), (int) key);
        encodedStrings[98] = decodeString(((-(char)-25151)+(-1433250450)), ((-(char)-15637)+(-1433250450)), (int) key);
        encodedStrings[99] = decodeString(((-(char)-25150)+(-1433250450)), ((-(char)-26104)+(-1433250450)), (int) key);
        encodedStrings[100] = decodeString(((-(char)-25149)+(-1433250450)), ((-(char)-21565)+(-1433250450)), (int) key);
        encodedStrings[101] = decodeString(((-(char)-25148)+(-1433250450)), 31187+1433250450, (int) key);
        encodedStrings[102] = decodeString(((-(char)-25147)+(-1433250450)), 25532+1433250450, (int) key);
        encodedStrings[103] = decodeString(((-(char)-25146)+(-1433250450)), ((-(char)-24217)+(-1433250450)), (int) key);
        encodedStrings[104] = decodeString(((-(char)-25145)+(-1433250450)), ((-(char)-12065)+(-1433250450)), (int) key);
        encodedStrings[105] = decodeString(((-(char)-25144)+(-1433250450)), ((char)-14079)+1433250450, (int) key);
        encodedStrings[106] = decodeString(((-(char)-25143)+(-1433250450)), ((char)-25447)+1433250450, (int) key);
        encodedStrings[107] = decodeString(((-(char)-25142)+(-1433250450)), (-25782)+(-1433250450), (int) key);
        encodedStrings[108] = decodeString(((-(char)-25141)+(-1433250450)), ((-(char)-26441)+(-1433250450)), (int) key);
        encodedStrings[109] = decodeString(((-(char)-25140)+(-1433250450)), ((-(char)-28100)+(-1433250450)), (int) key);
        encodedStrings[110] = decodeString(((-(char)-25139)+(-1433250450)), 23051+1433250450, (int) key);
        encodedStrings[111] = decodeString(((-(char)-25138)+(-1433250450)), (-23712)+(-1433250450), (int) key);
        encodedStrings[112] = decodeString(((-(char)-25169)+(-1433250450)), 31165+1433250450, (int) key);
        encodedStrings[113] = decodeString(((-(char)-25168)+(-1433250450)), ((-(char)-14859)+(-1433250450)), (int) key);
        encodedStrings[114] = decodeString(((-(char)-25167)+(-1433250450)), ((char)-29669)+1433250450, (int) key);
        encodedStrings[115] = decodeString(((-(char)-25166)+(-1433250450)), ((-(char)-19082)+(-1433250450)), (int) key);
        encodedStrings[116] = decodeString(((-(char)-25165)+(-1433250450)), 23912+1433250450, (int) key);
        encodedStrings[117] = decodeString(((-(char)-25164)+(-1433250450)), ((char)-23365)+1433250450, (int) key);
        encodedStrings[118] = decodeString(((-(char)-25163)+(-1433250450)), 26365+1433250450, (int) key);
        encodedStrings[119] = decodeString(((-(char)-25162)+(-1433250450)), (-26442)+(-1433250450), (int) key);
        encodedStrings[120] = decodeString(((-(char)-25161)+(-1433250450)), ((char)-26582)+1433250450, (int) key);
        encodedStrings[121] = decodeString(((-(char)-25160)+(-1433250450)), ((-(char)-21078)+(-1433250450)), (int) key);
        encodedStrings[122] = decodeString(((-(char)-25159)+(-1433250450)), ((-(char)-31484)+(-1433250450)), (int) key);
        encodedStrings[123] = decodeString(((-(char)-25158)+(-1433250450)), ((char)-30233)+1433250450, (int) key);
        encodedStrings[124] = decodeString(((-(char)-25157)+(-1433250450)), ((char)-27926)+1433250450, (int) key);
        encodedStrings[125] = decodeString(((-(char)-25156)+(-1433250450)), (-27286)+(-1433250450), (int) key);
        encodedStrings[126] = decodeString(((-(char)-25155)+(-1433250450)), 25255+1433250450, (int) key);
        encodedStrings[127] = decodeString(((-(char)-25154)+(-1433250450)), (-25574)+(-1433250450), (int) key);
        // The first argument and the salt together pick the cipherTexts slot. The second argument
        // and the salt set the starting byte keys. Changing either constant on a line makes that
        // line pick a different slot or a different keystream, without any error at this point.
        encodedStrings[128] = decodeString(((-(char)-25057)+(-1433250450)), ((char)-19608)+1433250450, (int) key);
        encodedStrings[129] = decodeString(((-(char)-25056)+(-1433250450)), ((char)-15054)+1433250450, (int) key);
        encodedStrings[130] = decodeString(((-(char)-25055)+(-1433250450)), (-28497)+(-1433250450), (int) key);
        encodedStrings[131] = decodeString(((-(char)-25054)+(-1433250450)), ((-(char)-29977)+(-1433250450)), (int) key);
        encodedStrings[132] = decodeString(((-(char)-25053)+(-1433250450)), ((-(char)-28163)+(-1433250450)), (int) key);
        encodedStrings[133] = decodeString(((-(char)-25052)+(-1433250450)), (-29416)+(-1433250450), (int) key);
        encodedStrings[134] = decodeString(((-(char)-25051)+(-1433250450)), ((char)-11735)+1433250450, (int) key);
        encodedStrings[135] = decodeString(((-(char)-25050)+(-1433250450)), (-26707)+(-1433250450), (int) key);
        encodedStrings[136] = decodeString(((-(char)-25049)+(-1433250450)), ((-(char)-27605)+(-1433250450)), (int) key);
        encodedStrings[137] = decodeString(((-(char)-25048)+(-1433250450)), ((char)-26492)+1433250450, (int) key);
        encodedStrings[138] = decodeString(((-(char)-25047)+(-1433250450)), 22202+1433250450, (int) key);
        encodedStrings[139] = decodeString(((-(char)-25046)+(-1433250450)), ((-(char)-15035)+(-1433250450)), (int) key);
        encodedStrings[140] = decodeString(((-(char)-25045)+(-1433250450)), ((char)-27506)+1433250450, (int) key);
        encodedStrings[141] = decodeString(((-(char)-25044)+(-1433250450)), ((-(char)-31381)+(-1433250450)), (int) key);
        encodedStrings[142] = decodeString(((-(char)-25043)+(-1433250450)), ((-(char)-27064)+(-1433250450)), (int) key);
        encodedStrings[143] = decodeString(((-(char)-25042)+(-1433250450)), (-24564)+(-1433250450), (int) key);
        encodedStrings[144] = decodeString(((-(char)-25073)+(-1433250450)), ((-(char)-30268)+(-1433250450)), (int) key);
        encodedStrings[145] = decodeString(((-(char)-25072)+(-1433250450)), ((char)-19498)+1433250450, (int) key);
        encodedStrings[146] = decodeString(((-(char)-25071)+(-1433250450)), ((char)-14108)+1433250450, (int) key);
        encodedStrings[147] = decodeString(((-(char)-25070)+(-1433250450)), ((char)-29689)+1433250450, (int) key);
        encodedStrings[148] = decodeString(((-(char)-25069)+(-1433250450)), 28295+1433250450, (int) key);
        encodedStrings[149] = decodeString(((-(char)-25068)+(-1433250450)), (-23535)+(-1433250450), (int) key);
        encodedStrings[150] = decodeString(((-(char)-25067)+(-1433250450)), ((char)-11045)+1433250450, (int) key);
        encodedStrings[151] = decodeString(((-(char)-25066)+(-1433250450)), (-25778)+(-1433250450), (int) key);
        encodedStrings[152] = decodeString(((-(char)-25065)+(-1433250450)), ((char)-14728)+1433250450, (int) key);
        encodedStrings[153] = decodeString(((-(char)-25064)+(-1433250450)), ((-(char)-26376)+(-1433250450)), (int) key);
        encodedStrings[154] = decodeString(((-(char)-25063)+(-1433250450)), (-30638)+(-1433250450), (int) key);
        encodedStrings[155] = decodeString(((-(char)-25062)+(-1433250450)), ((-(char)-29339)+(-1433250450)), (int) key);
        encodedStrings[156] = decodeString(((-(char)-25061)+(-1433250450)), ((-(char)-27171)+(-1433250450)), (int) key);
        encodedStrings[157] = decodeString(((-(char)-25060)+(-1433250450)), ((char)-21547)+1433250450, (int) key);
        encodedStrings[158] = decodeString(((-(char)-25059)+(-1433250450)), ((-(char)-15605)+(-1433250450)), (int) key);
        encodedStrings[159] = decodeString(((-(char)-25058)+(-1433250450)), (-24845)+(-1433250450), (int) key);
        encodedStrings[160] = decodeString(((-(char)-25089)+(-1433250450)), ((char)-32697)+1433250450, (int) key);
        encodedStrings[161] = decodeString(((-(char)-25088)+(-1433250450)), (-29453)+(-1433250450), (int) key);
        encodedStrings[162] = decodeString(((-(char)-25087)+(-1433250450)), ((char)-24510)+1433250450, (int) key);
        encodedStrings[163] = decodeString(((-(char)-25086)+(-1433250450)), ((char)-27119)+1433250450, (int) key);
        encodedStrings[164] = decodeString(((-(char)-25085)+(-1433250450)), ((-(char)-29010)+(-1433250450)), (int) key);
        encodedStrings[165] = decodeString(((-(char)-25084)+(-1433250450)), ((char)-18772)+1433250450, (int) key);
        encodedStrings[166] = decodeString(((-(char)-25083)+(-1433250450)), ((char)-11068)+1433250450, (int) key);
        encodedStrings[167] = decodeString(((-(char)-25082)+(-1433250450)), ((-(char)-16831)+(-1433250450)), (int) key);
        encodedStrings[168] = decodeString(((-(char)-25081)+(-1433250450)), ((char)-22787)+1433250450, (int) key);
        encodedStrings[169] = decodeString(((-(char)-25080)+(-1433250450)), ((-(char)-30674)+(-1433250450)), (int) key);
        encodedStrings[170] = decodeString(((-(char)-25079)+(-1433250450)), ((-(char)-20652)+(-1433250450)), (int) key);
        encodedStrings[171] = decodeString(((-(char)-25078)+(-1433250450)), (-30624)+(-1433250450), (int) key);
        encodedStrings[172] = decodeString(((-(char)-25077)+(-1433250450)), 31808+1433250450, (int) key);
        encodedStrings[173] = decodeString(((-(char)-25076)+(-1433250450)), (-28418)+(-1433250450), (int) key);
        encodedStrings[174] = decodeString(((-(char)-25075)+(-1433250450)), (-32398)+(-1433250450), (int) key);
        encodedStrings[175] = decodeString(((-(char)-25074)+(-1433250450)), 31545+1433250450, (int) key);
        encodedStrings[176] = decodeString(((-(char)-25105)+(-1433250450)), (-26823)+(-1433250450), (int) key);
        encodedStrings[177] = decodeString(((-(char)-25104)+(-1433250450)), ((-(char)-19378)+(-1433250450)), (int) key);
        encodedStrings[178] = decodeString(((-(char)-25103)+(-1433250450)), (-25187)+(-1433250450), (int) key);
        encodedStrings[179] = decodeString(((-(char)-25102)+(-1433250450)), ((-(char)-29198)+(-1433250450)), (int) key);
        encodedStrings[180] = decodeString(((-(char)-25101)+(-1433250450)), ((char)-24957)+1433250450, (int) key);
        encodedStrings[181] = decodeString(((-(char)-25100)+(-1433250450)), (-32586)+(-1433250450), (int) key);
        encodedStrings[182] = decodeString(((-(char)-25099)+(-1433250450)), (-29244)+(-1433250450), (int) key);
        encodedStrings[183] = decodeString(((-(char)-25098)+(-1433250450)), 28655+1433250450, (int) key);
        encodedStrings[184] = decodeString(((-(char)-25097)+(-1433250450)), ((char)-15464)+1433250450, (int) key);
        encodedStrings[185] = decodeString(((-(char)-25096)+(-1433250450)), ((-(char)-19296)+(-1433250450)), (int) key);
        encodedStrings[186] = decodeString(((-(char)-25095)+(-1433250450)), ((char)-24307)+1433250450, (int) key);
        encodedStrings[187] = decodeString(((-(char)-25094)+(-1433250450)), ((-(char)-14718)+(-1433250450)), (int) key);
        encodedStrings[188] = decodeString(((-(char)-25093)+(-1433250450)), ((-(char)-17764)+(-1433250450)), (int) key);
        encodedStrings[189] = decodeString(((-(char)-25092)+(-1433250450)), 25953+1433250450, (int) key);
        encodedStrings[190] = decodeString(((-(char)-25091)+(-1433250450)), ((-(char)-22254)+(-1433250450)), (int) key);
        encodedStrings[191] = decodeString(((-(char)-25090)+(-1433250450)), ((-(char)-26999)+(-1433250450)), (int) key);
        encodedStrings[192] = decodeString(((-(char)-24993)+(-1433250450)), ((char)-21829)+1433250450, (int) key);
        encodedStrings[193] = decodeString(((-(char)-24992)+(-1433250450)), 27563+1433250450, (int) key);
        encodedStrings[194] = decodeString(((-(char)-24991)+(-1433250450)), 30124+1433250450, (int) key);
        encodedStrings[195] = decodeString(((-(char)-24990)+(-1433250450)), ((-(char)-23030)+(-1433250450)), (int) key);
        encodedStrings[196] = decodeString(((-(char)-24989)+(-1433250450)), 31186+1433250450, (int) key);
        encodedStrings[197] = decodeString(((-(char)-24988)+(-1433250450)), ((-(char)-25298)+(-1433250450)), (int) key);
        encodedStrings[198] = decodeString(((-(char)-24987)+(-1433250450)), ((-(char)-22699)+(-1433250450)), (int) key);
        encodedStrings[199] = decodeString(((-(char)-24986)+(-1433250450)), ((char)-13255)+1433250450, (int) key);
        encodedStrings[200] = decodeString(((-(char)-24985)+(-1433250450)), 31415+1433250450, (int) key);
        encodedStrings[201] = decodeString(((-(char)-24984)+(-1433250450)), (-24155)+(-1433250450), (int) key);
        encodedStrings[202] = decodeString(((-(char)-24983)+(-1433250450)), ((-(char)-13155)+(-1433250450)), (int) key);
        encodedStrings[203] = decodeString(((-(char)-24982)+(-1433250450)), ((-(char)-24201)+(-1433250450)), (int) key);
        encodedStrings[204] = decodeString(((-(char)-24981)+(-1433250450)), (-25470)+(-1433250450), (int) key);
        encodedStrings[205] = decodeString(((-(char)-24980)+(-1433250450)), (-27968)+(-1433250450), (int) key);
        encodedStrings[206] = decodeString(((-(char)-24979)+(-1433250450)), ((char)-24590)+1433250450, (int) key);
        encodedStrings[207] = decodeString(((-(char)-24978)+(-1433250450)), ((-(char)-21764)+(-1433250450)), (int) key);
        encodedStrings[208] = decodeString(((-(char)-25009)+(-1433250450)), ((char)-11739)+1433250450, (int) key);
        encodedStrings[209] = decodeString(((-(char)-25008)+(-1433250450)), ((-(char)-31157)+(-1433250450)), (int) key);
        encodedStrings[210] = decodeString(((-(char)-25007)+(-1433250450)), 27375+1433250450, (int) key);
        encodedStrings[211] = decodeString(((-(char)-25006)+(-1433250450)), ((char)-28382)+1433250450, (int) key);
        encodedStrings[212] = decodeString(((-(char)-25005)+(-1433250450)), 30764+1433250450, (int) key);
        encodedStrings[213] = decodeString(((-(char)-25004)+(-1433250450)), ((char)-19029)+1433250450, (int) key);
        encodedStrings[214] = decodeString(((-(char)-25003)+(-1433250450)), ((char)-32337)+1433250450, (int) key);
        encodedStrings[215] = decodeString(((-(char)-25002)+(-1433250450)), ((-(char)-15728)+(-1433250450)), (int) key);
        encodedStrings[216] = decodeString(((-(char)-25001)+(-1433250450)), ((-(char)-14773)+(-1433250450)), (int) key);
        encodedStrings[217] = decodeString(((-(char)-25000)+(-1433250450)), ((-(char)-22830)+(-1433250450)), (int) key);
        encodedStrings[218] = decodeString(((-(char)-24999)+(-1433250450)), ((-(char)-16928)+(-1433250450)), (int) key);
        encodedStrings[219] = decodeString(((-(char)-24998)+(-1433250450)), ((-(char)-21992)+(-1433250450)), (int) key);
        encodedStrings[220] = decodeString(((-(char)-24997)+(-1433250450)), 24027+1433250450, (int) key);
        encodedStrings[221] = decodeString(((-(char)-24996)+(-1433250450)), (-25479)+(-1433250450), (int) key);
        encodedStrings[222] = decodeString(((-(char)-24995)+(-1433250450)), (-22209)+(-1433250450), (int) key);
        encodedStrings[223] = decodeString(((-(char)-24994)+(-1433250450)), ((char)-21103)+1433250450, (int) key);
        encodedStrings[224] = decodeString(((-(char)-25025)+(-1433250450)), 28144+1433250450, (int) key);
        encodedStrings[225] = decodeString(((-(char)-25024)+(-1433250450)), (-29477)+(-1433250450), (int) key);
        encodedStrings[226] = decodeString(((-(char)-25023)+(-1433250450)), ((char)-24277)+1433250450, (int) key);
        encodedStrings[227] = decodeString(((-(char)-25022)+(-1433250450)), 32745+1433250450, (int) key);
        encodedStrings[228] = decodeString(((-(char)-25021)+(-1433250450)), (-27755)+(-1433250450), (int) key);
        encodedStrings[229] = decodeString(((-(char)-25020)+(-1433250450)), (-25904)+(-1433250450), (int) key);
        encodedStrings[230] = decodeString(((-(char)-25019)+(-1433250450)), ((char)-24694)+1433250450, (int) key);
        encodedStrings[231] = decodeString(((-(char)-25018)+(-1433250450)), ((char)-16592)+1433250450, (int) key);
        encodedStrings[232] = decodeString(((-(char)-25017)+(-1433250450)), (-28475)+(-1433250450), (int) key);
        encodedStrings[233] = decodeString(((-(char)-25016)+(-1433250450)), ((char)-12580)+1433250450, (int) key);
        encodedStrings[234] = decodeString(((-(char)-25015)+(-1433250450)), ((-(char)-29023)+(-1433250450)), (int) key);
        encodedStrings[235] = decodeString(((-(char)-25014)+(-1433250450)), ((char)-28236)+1433250450, (int) key);
        encodedStrings[236] = decodeString(((-(char)-25013)+(-1433250450)), 24623+1433250450, (int) key);
        encodedStrings[237] = decodeString(((-(char)-25012)+(-1433250450)), ((char)-30897)+1433250450, (int) key);
        encodedStrings[238] = decodeString(((-(char)-25011)+(-1433250450)), ((char)-26834)+1433250450, (int) key);
        encodedStrings[239] = decodeString(((-(char)-25010)+(-1433250450)), (-27194)+(-1433250450), (int) key);
        encodedStrings[240] = decodeString(((-(char)-25041)+(-1433250450)), (-24176)+(-1433250450), (int) key);
        encodedStrings[241] = decodeString(((-(char)-25040)+(-1433250450)), ((char)-27162)+1433250450, (int) key);
        encodedStrings[242] = decodeString(((-(char)-25039)+(-1433250450)), ((char)-20261)+1433250450, (int) key);
        encodedStrings[243] = decodeString(((-(char)-25038)+(-1433250450)), ((-(char)-11752)+(-1433250450)), (int) key);
        encodedStrings[244] = decodeString(((-(char)-25037)+(-1433250450)), 31675+1433250450, (int) key);
        encodedStrings[245] = decodeString(((-(char)-25036)+(-1433250450)), (-29767)+(-1433250450), (int) key);
        encodedStrings[246] = decodeString(((-(char)-25035)+(-1433250450)), ((-(char)-30234)+(-1433250450)), (int) key);
        encodedStrings[247] = decodeString(((-(char)-25034)+(-1433250450)), 30630+1433250450, (int) key);
        encodedStrings[248] = decodeString(((-(char)-25033)+(-1433250450)), ((-(char)-13833)+(-1433250450)), (int) key);
        encodedStrings[249] = decodeString(((-(char)-25032)+(-1433250450)), ((char)-22264)+1433250450, (int) key);
        encodedStrings[250] = decodeString(((-(char)-25031)+(-1433250450)), (-27427)+(-1433250450), (int) key);
        encodedStrings[251] = decodeString(((-(char)-25030)+(-1433250450)), (-22914)+(-1433250450), (int) key);
        encodedStrings[252] = decodeString(((-(char)-25029)+(-1433250450)), ((-(char)-15724)+(-1433250450)), (int) key);
        encodedStrings[253] = decodeString(((-(char)-25028)+(-1433250450)), ((char)-12468)+1433250450, (int) key);
        encodedStrings[254] = decodeString(((-(char)-25027)+(-1433250450)), ((char)-12253)+1433250450, (int) key);
        encodedStrings[255] = decodeString(((-(char)-25026)+(-1433250450)), ((-(char)-22031)+(-1433250450)), (int) key);
        // decodedCache is keyed by slot alone. If two lines map to the same 16-bit slot after the
        // mask, both receive the string decoded by whichever call came first, even when their
        // second arguments differ.
        encodedStrings[256] = decodeString(((-(char)-24929)+(-1433250450)), ((-(char)-11481)+(-1433250450)), (int) key);
        encodedStrings[257] = decodeString(((-(char)-24928)+(-1433250450)), 27278+1433250450, (int) key);
        encodedStrings[258] = decodeString(((-(char)-24927)+(-1433250450)), 27498+1433250450, (int) key);
        encodedStrings[259] = decodeString(((-(char)-24926)+(-1433250450)), ((-(char)-16717)+(-1433250450)), (int) key);
        encodedStrings[260] = decodeString(((-(char)-24925)+(-1433250450)), ((-(char)-24876)+(-1433250450)), (int) key);
        encodedStrings[261] = decodeString(((-(char)-24924)+(-1433250450)), ((char)-27173)+1433250450, (int) key);
        encodedStrings[262] = decodeString(((-(char)-24923)+(-1433250450)), 32757+1433250450, (int) key);
        encodedStrings[263] = decodeString(((-(char)-24922)+(-1433250450)), ((char)-18603)+1433250450, (int) key);
        encodedStrings[264] = decodeString(((-(char)-24921)+(-1433250450)), ((char)-12679)+1433250450, (int) key);
        encodedStrings[265] = decodeString(((-(char)-24920)+(-1433250450)), ((-(char)-19485)+(-1433250450)), (int) key);
        encodedStrings[266] = decodeString(((-(char)-24919)+(-1433250450)), ((char)-29501)+1433250450, (int) key);
        encodedStrings[267] = decodeString(((-(char)-24918)+(-1433250450)), 30055+1433250450, (int) key);
        encodedStrings[268] = decodeString(((-(char)-24917)+(-1433250450)), ((char)-27307)+1433250450, (int) key);
        encodedStrings[269] = decodeString(((-(char)-24916)+(-1433250450)), ((-(char)-27667)+(-1433250450)), (int) key);
        encodedStrings[270] = decodeString(((-(char)-24915)+(-1433250450)), ((-(char)-11466)+(-1433250450)), (int) key);
        encodedStrings[271] = decodeString(((-(char)-24914)+(-1433250450)), ((char)-15803)+1433250450, (int) key);
        encodedStrings[272] = decodeString(((-(char)-24945)+(-1433250450)), 24841+1433250450, (int) key);
        encodedStrings[273] = decodeString(((-(char)-24944)+(-1433250450)), ((-(char)-23112)+(-1433250450)), (int) key);
        encodedStrings[274] = decodeString(((-(char)-24943)+(-1433250450)), ((-(char)-11694)+(-1433250450)), (int) key);
        encodedStrings[275] = decodeString(((-(char)-24942)+(-1433250450)), 26162+1433250450, (int) key);
        encodedStrings[276] = decodeString(((-(char)-24941)+(-1433250450)), ((-(char)-23082)+(-1433250450)), (int) key);
        encodedStrings[277] = decodeString(((-(char)-24940)+(-1433250450)), ((char)-29787)+1433250450, (int) key);
        encodedStrings[278] = decodeString(((-(char)-24939)+(-1433250450)), ((-(char)-16615)+(-1433250450)), (int) key);
        encodedStrings[279] = decodeString(((-(char)-24938)+(-1433250450)), (-31476)+(-1433250450), (int) key);
        encodedStrings[280] = decodeString(((-(char)-24937)+(-1433250450)), ((-(char)-24284)+(-1433250450)), (int) key);
        encodedStrings[281] = decodeString(((-(char)-24936)+(-1433250450)), ((char)-21391)+1433250450, (int) key);
        encodedStrings[282] = decodeString(((-(char)-24935)+(-1433250450)), (-27957)+(-1433250450), (int) key);
        encodedStrings[283] = decodeString(((-(char)-24934)+(-1433250450)), 32568+1433250450, (int) key);
        encodedStrings[284] = decodeString(((-(char)-24933)+(-1433250450)), 22042+1433250450, (int) key);
        encodedStrings[285] = decodeString(((-(char)-24932)+(-1433250450)), 31430+1433250450, (int) key);
        encodedStrings[286] = decodeString(((-(char)-24931)+(-1433250450)), ((char)-26451)+1433250450, (int) key);
        encodedStrings[287] = decodeString(((-(char)-24930)+(-1433250450)), ((-(char)-16896)+(-1433250450)), (int) key);
        encodedStrings[288] = decodeString(((-(char)-24961)+(-1433250450)), 31793+1433250450, (int) key);
        encodedStrings[289] = decodeString(((-(char)-24960)+(-1433250450)), ((-(char)-32430)+(-1433250450)), (int) key);
        encodedStrings[290] = decodeString(((-(char)-24959)+(-1433250450)), (-24946)+(-1433250450), (int) key);
        encodedStrings[291] = decodeString(((-(char)-24958)+(-1433250450)), ((-(char)-32494)+(-1433250450)), (int) key);
        encodedStrings[292] = decodeString(((-(char)-24957)+(-1433250450)), ((-(char)-25350)+(-1433250450)), (int) key);
        encodedStrings[293] = decodeString(((-(char)-24956)+(-1433250450)), ((-(char)-15805)+(-1433250450)), (int) key);
        encodedStrings[294] = decodeString(((-(char)-24955)+(-1433250450)), ((char)-14141)+1433250450, (int) key);
        encodedStrings[295] = decodeString(((-(char)-24954)+(-1433250450)), ((char)-32332)+1433250450, (int) key);
        encodedStrings[296] = decodeString(((-(char)-24953)+(-1433250450)), ((char)-17951)+1433250450, (int) key);
        encodedStrings[297] = decodeString(((-(char)-24952)+(-1433250450)), ((-(char)-12551)+(-1433250450)), (int) key);
        encodedStrings[298] = decodeString(((-(char)-24951)+(-1433250450)), ((char)-21073)+1433250450, (int) key);
        encodedStrings[299] = decodeString(((-(char)-24950)+(-1433250450)), ((char)-20964)+1433250450, (int) key);
        encodedStrings[300] = decodeString(((-(char)-24949)+(-1433250450)), ((-(char)-11564)+(-1433250450)), (int) key);
        encodedStrings[301] = decodeString(((-(char)-24948)+(-1433250450)), ((char)-24904)+1433250450, (int) key);
        encodedStrings[302] = decodeString(((-(char)-24947)+(-1433250450)), (-29310)+(-1433250450), (int) key);
        encodedStrings[303] = decodeString(((-(char)-24946)+(-1433250450)), ((-(char)-24696)+(-1433250450)), (int) key);
        encodedStrings[304] = decodeString(((-(char)-24977)+(-1433250450)), 29190+1433250450, (int) key);
        encodedStrings[305] = decodeString(((-(char)-24976)+(-1433250450)), (-27319)+(-1433250450), (int) key);
        encodedStrings[306] = decodeString(((-(char)-24975)+(-1433250450)), 24777+1433250450, (int) key);
        encodedStrings[307] = decodeString(((-(char)-24974)+(-1433250450)), (-30640)+(-1433250450), (int) key);
        encodedStrings[308] = decodeString(((-(char)-24973)+(-1433250450)), ((char)-13681)+1433250450, (int) key);
        encodedStrings[309] = decodeString(((-(char)-24972)+(-1433250450)), 26684+1433250450, (int) key);
        encodedStrings[310] = decodeString(((-(char)-24971)+(-1433250450)), ((-(char)-22398)+(-1433250450)), (int) key);
        encodedStrings[311] = decodeString(((-(char)-24970)+(-1433250450)), (-28126)+(-1433250450), (int) key);
        encodedStrings[312] = decodeString(((-(char)-24969)+(-1433250450)), ((char)-17066)+1433250450, (int) key);
        encodedStrings[313] = decodeString(((-(char)-24968)+(-1433250450)), 22544+1433250450, (int) key);
        encodedStrings[314] = decodeString(((-(char)-24967)+(-1433250450)), ((char)-17584)+1433250450, (int) key);
        encodedStrings[315] = decodeString(((-(char)-24966)+(-1433250450)), ((char)-14669)+1433250450, (int) key);
        encodedStrings[316] = decodeString(((-(char)-24965)+(-1433250450)), ((char)-21879)+1433250450, (int) key);
        encodedStrings[317] = decodeString(((-(char)-24964)+(-1433250450)), ((char)-25621)+1433250450, (int) key);
        encodedStrings[318] = decodeString(((-(char)-24963)+(-1433250450)), ((char)-31222)+1433250450, (int) key);
        encodedStrings[319] = decodeString(((-(char)-24962)+(-1433250450)), ((char)-32479)+1433250450, (int) key);
        encodedStrings[320] = decodeString(((-(char)-24865)+(-1433250450)), ((-(char)-20681)+(-1433250450)), (int) key);
        encodedStrings[321] = decodeString(((-(char)-24864)+(-1433250450)), (-23729)+(-1433250450), (int) key);
        encodedStrings[322] = decodeString(((-(char)-24863)+(-1433250450)), 23364+1433250450, (int) key);
        encodedStrings[323] = decodeString(((-(char)-24862)+(-1433250450)), ((char)-22783)+1433250450, (int) key);
        encodedStrings[324] = decodeString(((-(char)-24861)+(-1433250450)), ((-(char)-29662)+(-1433250450)), (int) key);
        encodedStrings[325] = decodeString(((-(char)-24860)+(-1433250450)), (-28354)+(-1433250450), (int) key);
        encodedStrings[326] = decodeString(((-(char)-24859)+(-1433250450)), ((char)-27606)+1433250450, (int) key);
        encodedStrings[327] = decodeString(((-(char)-24858)+(-1433250450)), ((-(char)-26370)+(-1433250450)), (int) key);
        encodedStrings[328] = decodeString(((-(char)-24857)+(-1433250450)), ((char)-28809)+1433250450, (int) key);
        encodedStrings[329] = decodeString(((-(char)-24856)+(-1433250450)), 29442+1433250450, (int) key);
        encodedStrings[330] = decodeString(((-(char)-24855)+(-1433250450)), (-26224)+(-1433250450), (int) key);
        encodedStrings[331] = decodeString(((-(char)-24854)+(-1433250450)), ((-(char)-12162)+(-1433250450)), (int) key);
        encodedStrings[332] = decodeString(((-(char)-24853)+(-1433250450)), ((char)-11064)+1433250450, (int) key);
        encodedStrings[333] = decodeString(((-(char)-24852)+(-1433250450)), ((char)-26835)+1433250450, (int) key);
        encodedStrings[334] = decodeString(((-(char)-24851)+(-1433250450)), ((char)-15627)+1433250450, (int) key);
        encodedStrings[335] = decodeString(((-(char)-24850)+(-1433250450)), ((char)-11649)+1433250450, (int) key);
        encodedStrings[336] = decodeString(((-(char)-24881)+(-1433250450)), (-27076)+(-1433250450), (int) key);
        encodedStrings[337] = decodeString(((-(char)-24880)+(-1433250450)), ((-(char)-32082)+(-1433250450)), (int) key);
        encodedStrings[338] = decodeString(((-(char)-24879)+(-1433250450)), ((-(char)-18259)+(-1433250450)), (int) key);
        encodedStrings[339] = decodeString(((-(char)-24878)+(-1433250450)), ((-(char)-22090)+(-1433250450)), (int) key);
        encodedStrings[340] = decodeString(((-(char)-24877)+(-1433250450)), ((char)-15691)+1433250450, (int) key);
        encodedStrings[341] = decodeString(((-(char)-24876)+(-1433250450)), ((char)-12211)+1433250450, (int) key);
        encodedStrings[342] = decodeString(((-(char)-24875)+(-1433250450)), ((-(char)-24647)+(-1433250450)), (int) key);
        encodedStrings[343] = decodeString(((-(char)-24874)+(-1433250450)), ((-(char)-15233)+(-1433250450)), (int) key);
        encodedStrings[344] = decodeString(((-(char)-24873)+(-1433250450)), ((-(char)-15525)+(-1433250450)), (int) key);
        encodedStrings[345] = decodeString(((-(char)-24872)+(-1433250450)), ((char)-29387)+1433250450, (int) key);
        encodedStrings[346] = decodeString(((-(char)-24871)+(-1433250450)), ((-(char)-23344)+(-1433250450)), (int) key);
        encodedStrings[347] = decodeString(((-(char)-24870)+(-1433250450)), (-32761)+(-1433250450), (int) key);
        encodedStrings[348] = decodeString(((-(char)-24869)+(-1433250450)), ((-(char)-29826)+(-1433250450)), (int) key);
        encodedStrings[349] = decodeString(((-(char)-24868)+(-1433250450)), ((-(char)-17609)+(-1433250450)), (int) key);
        encodedStrings[350] = decodeString(((-(char)-24867)+(-1433250450)), (-23894)+(-1433250450), (int) key);
        encodedStrings[351] = decodeString(((-(char)-24866)+(-1433250450)), ((char)-14422)+1433250450, (int) key);
        encodedStrings[352] = decodeString(((-(char)-24897)+(-1433250450)), ((-(char)-24670)+(-1433250450)), (int) key);
        encodedStrings[353] = decodeString(((-(char)-24896)+(-1433250450)), (-32444)+(-1433250450), (int) key);
        encodedStrings[354] = decodeString(((-(char)-24895)+(-1433250450)), ((char)-30563)+1433250450, (int) key);
        encodedStrings[355] = decodeString(((-(char)-24894)+(-1433250450)), ((-(char)-13872)+(-1433250450)), (int) key);
        encodedStrings[356] = decodeString(((-(char)-24893)+(-1433250450)), ((char)-17843)+1433250450, (int) key);
        encodedStrings[357] = decodeString(((-(char)-24892)+(-1433250450)), ((char)-32352)+1433250450, (int) key);
        encodedStrings[358] = decodeString(((-(char)-24891)+(-1433250450)), ((-(char)-18022)+(-1433250450)), (int) key);
        encodedStrings[359] = decodeString(((-(char)-24890)+(-1433250450)), 29530+1433250450, (int) key);
        encodedStrings[360] = decodeString(((-(char)-24889)+(-1433250450)), (-30297)+(-1433250450), (int) key);
        encodedStrings[361] = decodeString(((-(char)-24888)+(-1433250450)), 26374+1433250450, (int) key);
        encodedStrings[362] = decodeString(((-(char)-24887)+(-1433250450)), 23454+1433250450, (int) key);
        encodedStrings[363] = decodeString(((-(char)-24886)+(-1433250450)), (-23268)+(-1433250450), (int) key);
        encodedStrings[364] = decodeString(((-(char)-24885)+(-1433250450)), ((-(char)-21784)+(-1433250450)), (int) key);
        encodedStrings[365] = decodeString(((-(char)-24884)+(-1433250450)), (-29162)+(-1433250450), (int) key);
        encodedStrings[366] = decodeString(((-(char)-24883)+(-1433250450)), ((char)-19610)+1433250450, (int) key);
        encodedStrings[367] = decodeString(((-(char)-24882)+(-1433250450)), 31682+1433250450, (int) key);
        encodedStrings[368] = decodeString(((-(char)-24913)+(-1433250450)), ((-(char)-28643)+(-1433250450)), (int) key);
        encodedStrings[369] = decodeString(((-(char)-24912)+(-1433250450)), 26326+1433250450, (int) key);
        encodedStrings[370] = decodeString(((-(char)-24911)+(-1433250450)), ((char)-23521)+1433250450, (int) key);
        encodedStrings[371] = decodeString(((-(char)-24910)+(-1433250450)), ((char)-19751)+1433250450, (int) key);
        encodedStrings[372] = decodeString(((-(char)-24909)+(-1433250450)), 30734+1433250450, (int) key);
        encodedStrings[373] = decodeString(((-(char)-24908)+(-1433250450)), ((-(char)-11261)+(-1433250450)), (int) key);
        encodedStrings[374] = decodeString(((-(char)-24907)+(-1433250450)), ((-(char)-31046)+(-1433250450)), (int) key);
        encodedStrings[375] = decodeString(((-(char)-24906)+(-1433250450)), 29542+1433250450, (int) key);
        encodedStrings[376] = decodeString(((-(char)-24905)+(-1433250450)), 24239+1433250450, (int) key);
        encodedStrings[377] = decodeString(((-(char)-24904)+(-1433250450)), ((-(char)-25114)+(-1433250450)), (int) key);
        encodedStrings[378] = decodeString(((-(char)-24903)+(-1433250450)), ((char)-17793)+1433250450, (int) key);
        encodedStrings[379] = decodeString(((-(char)-24902)+(-1433250450)), 29735+1433250450, (int) key);
        encodedStrings[380] = decodeString(((-(char)-24901)+(-1433250450)), ((char)-18341)+1433250450, (int) key);
        encodedStrings[381] = decodeString(((-(char)-24900)+(-1433250450)), 32647+1433250450, (int) key);
        encodedStrings[382] = decodeString(((-(char)-24899)+(-1433250450)), (-30396)+(-1433250450), (int) key);
        encodedStrings[383] = decodeString(((-(char)-24898)+(-1433250450)), (-28817)+(-1433250450), (int) key);
        encodedStrings[384] = decodeString(((-(char)-24801)+(-1433250450)), ((-(char)-13994)+(-1433250450)), (int) key);
        encodedStrings[385] = decodeString(((-(char)-24800)+(-1433250450)), ((-(char)-30493)+(-1433250450)), (int) key);
        encodedStrings[386] = decodeString(((-(char)-24799)+(-1433250450)), ((char)-14235)+1433250450, (int) key);
        encodedStrings[387] = decodeString(((-(char)-24798)+(-1433250450)), ((-(char)-17178)+(-1433250450)), (int) key);
        encodedStrings[388] = decodeString(((-(char)-24797)+(-1433250450)), ((char)-19991)+1433250450, (int) key);
        encodedStrings[389] = decodeString(((-(char)-24796)+(-1433250450)), 32547+1433250450, (int) key);
        encodedStrings[390] = decodeString(((-(char)-24795)+(-1433250450)), ((-(char)-24083)+(-1433250450)), (int) key);
        encodedStrings[391] = decodeString(((-(char)-24794)+(-1433250450)), 22233+1433250450, (int) key);
        encodedStrings[392] = decodeString(((-(char)-24793)+(-1433250450)), ((char)-32490)+1433250450, (int) key);
        encodedStrings[393] = decodeString(((-(char)-24792)+(-1433250450)), ((-(char)-18808)+(-1433250450)), (int) key);
        encodedStrings[394] = decodeString(((-(char)-24791)+(-1433250450)), ((-(char)-15407)+(-1433250450)), (int) key);
        encodedStrings[395] = decodeString(((-(char)-24790)+(-1433250450)), ((-(char)-31489)+(-1433250450)), (int) key);
        encodedStrings[396] = decodeString(((-(char)-24789)+(-1433250450)), ((-(char)-23586)+(-1433250450)), (int) key);
        encodedStrings[397] = decodeString(((-(char)-24788)+(-1433250450)), 23710+1433250450, (int) key);
        encodedStrings[398] = decodeString(((-(char)-24787)+(-1433250450)), 25706+1433250450, (int) key);
        encodedStrings[399] = decodeString(((-(char)-24786)+(-1433250450)), 31150+1433250450, (int) key);
        encodedStrings[400] = decodeString(((-(char)-24817)+(-1433250450)), 28511+1433250450, (int) key);
        encodedStrings[401] = decodeString(((-(char)-24816)+(-1433250450)), 23875+1433250450, (int) key);
        encodedStrings[402] = decodeString(((-(char)-24815)+(-1433250450)), 23332+1433250450, (int) key);
        encodedStrings[403] = decodeString(((-(char)-24814)+(-1433250450)), (-29093)+(-1433250450), (int) key);
        encodedStrings[404] = decodeString(((-(char)-24813)+(-1433250450)), ((-(char)-23419)+(-1433250450)), (int) key);
        encodedStrings[405] = decodeString(((-(char)-24812)+(-1433250450)), ((char)-26699)+1433250450, (int) key);
        encodedStrings[406] = decodeString(((-(char)-24811)+(-1433250450)), 27028+1433250450, (int) key);
        encodedStrings[407] = decodeString(((-(char)-24810)+(-1433250450)), ((-(char)-19579)+(-1433250450)), (int) key);
        encodedStrings[408] = decodeString(((-(char)-24809)+(-1433250450)), ((-(char)-26481)+(-1433250450)), (int) key);
        encodedStrings[409] = decodeString(((-(char)-24808)+(-1433250450)), ((-(char)-27009)+(-1433250450)), (int) key);
        encodedStrings[410] = decodeString(((-(char)-24807)+(-1433250450)), 26816+1433250450, (int) key);
        encodedStrings[411] = decodeString(((-(char)-24806)+(-1433250450)), ((-(char)-18713)+(-1433250450)), (int) key);
        encodedStrings[412] = decodeString(((-(char)-24805)+(-1433250450)), (-32512)+(-1433250450), (int) key);
        encodedStrings[413] = decodeString(((-(char)-24804)+(-1433250450)), ((char)-32157)+1433250450, (int) key);
        encodedStrings[414] = decodeString(((-(char)-24803)+(-1433250450)), ((-(char)-19879)+(-1433250450)), (int) key);
        encodedStrings[415] = decodeString(((-(char)-24802)+(-1433250450)), ((-(char)-19404)+(-1433250450)), (int) key);
        encodedStrings[416] = decodeString(((-(char)-24833)+(-1433250450)), 27897+1433250450, (int) key);
        encodedStrings[417] = decodeString(((-(char)-24832)+(-1433250450)), 32042+1433250450, (int) key);
        encodedStrings[418] = decodeString(((-(char)-24831)+(-1433250450)), ((char)-14793)+1433250450, (int) key);
        encodedStrings[419] = decodeString(((-(char)-24830)+(-1433250450)), ((-(char)-18733)+(-1433250450)), (int) key);
        encodedStrings[420] = decodeString(((-(char)-24829)+(-1433250450)), ((-(char)-20212)+(-1433250450)), (int) key);
        encodedStrings[421] = decodeString(((-(char)-24828)+(-1433250450)), 31516+1433250450, (int) key);
        encodedStrings[422] = decodeString(((-(char)-24827)+(-1433250450)), 22139+1433250450, (int) key);
        encodedStrings[423] = decodeString(((-(char)-24826)+(-1433250450)), 32081+1433250450, (int) key);
        encodedStrings[424] = decodeString(((-(char)-24825)+(-1433250450)), ((-(char)-11106)+(-1433250450)), (int) key);
        encodedStrings[425] = decodeString(((-(char)-24824)+(-1433250450)), ((-(char)-18147)+(-1433250450)), (int) key);
        encodedStrings[426] = decodeString(((-(char)-24823)+(-1433250450)), (-25327)+(-1433250450), (int) key);
        encodedStrings[427] = decodeString(((-(char)-24822)+(-1433250450)), 26306+1433250450, (int) key);
        encodedStrings[428] = decodeString(((-(char)-24821)+(-1433250450)), 22388+1433250450, (int) key);
        encodedStrings[429] = decodeString(((-(char)-24820)+(-1433250450)), ((char)-18493)+1433250450, (int) key);
        encodedStrings[430] = decodeString(((-(char)-24819)+(-1433250450)), ((char)-16413)+1433250450, (int) key);
        encodedStrings[431] = decodeString(((-(char)-24818)+(-1433250450)), ((-(char)-30023)+(-1433250450)), (int) key);
        encodedStrings[432] = decodeString(((-(char)-24849)+(-1433250450)), ((char)-26796)+1433250450, (int) key);
        encodedStrings[433] = decodeString(((-(char)-24848)+(-1433250450)), ((char)-21771)+1433250450, (int) key);
        encodedStrings[434] = decodeString(((-(char)-24847)+(-1433250450)), ((char)-28835)+1433250450, (int) key);
        encodedStrings[435] = decodeString(((-(char)-24846)+(-1433250450)), ((-(char)-12692)+(-1433250450)), (int) key);
        encodedStrings[436] = decodeString(((-(char)-24845)+(-1433250450)), ((-(char)-29886)+(-1433250450)), (int) key);
        encodedStrings[437] = decodeString(((-(char)-24844)+(-1433250450)), 23949+1433250450, (int) key);
        encodedStrings[438] = decodeString(((-(char)-24843)+(-1433250450)), (-31852)+(-1433250450), (int) key);
        encodedStrings[439] = decodeString(((-(char)-24842)+(-1433250450)), ((char)-20538)+1433250450, (int) key);
        encodedStrings[440] = decodeString(((-(char)-24841)+(-1433250450)), ((char)-25782)+1433250450, (int) key);
        encodedStrings[441] = decodeString(((-(char)-24840)+(-1433250450)), ((-(char)-22351)+(-1433250450)), (int) key);
        encodedStrings[442] = decodeString(((-(char)-24839)+(-1433250450)), ((char)-20279)+1433250450, (int) key);
        encodedStrings[443] = decodeString(((-(char)-24838)+(-1433250450)), ((char)-25399)+1433250450, (int) key);
        encodedStrings[444] = decodeString(((-(char)-24837)+(-1433250450)), ((char)-28283)+1433250450, (int) key);
        encodedStrings[445] = decodeString(((-(char)-24836)+(-1433250450)), ((-(char)-28231)+(-1433250450)), (int) key);
        encodedStrings[446] = decodeString(((-(char)-24835)+(-1433250450)), 28933+1433250450, (int) key);
        encodedStrings[447] = decodeString(((-(char)-24834)+(-1433250450)), ((-(char)-28893)+(-1433250450)), (int) key);
        encodedStrings[448] = decodeString(((-(char)-24737)+(-1433250450)), ((char)-15024)+1433250450, (int) key);
        encodedStrings[449] = decodeString(((-(char)-24736)+(-1433250450)), 23416+1433250450, (int) key);
        encodedStrings[450] = decodeString(((-(char)-24735)+(-1433250450)), ((-(char)-21120)+(-1433250450)), (int) key);
        encodedStrings[451] = decodeString(((-(char)-24734)+(-1433250450)), 24521+1433250450, (int) key);
        encodedStrings[452] = decodeString(((-(char)-24733)+(-1433250450)), 26728+1433250450, (int) key);
        encodedStrings[453] = decodeString(((-(char)-24732)+(-1433250450)), (-27315)+(-1433250450), (int) key);
        encodedStrings[454] = decodeString(((-(char)-24731)+(-1433250450)), ((char)-11472)+1433250450, (int) key);
        encodedStrings[455] = decodeString(((-(char)-24730)+(-1433250450)), (-31963)+(-1433250450), (int) key);
        encodedStrings[456] = decodeString(((-(char)-24729)+(-1433250450)), (-27949)+(-1433250450), (int) key);
        encodedStrings[457] = decodeString(((-(char)-24728)+(-1433250450)), ((-(char)-32423)+(-1433250450)), (int) key);
        encodedStrings[458] = decodeString(((-(char)-24727)+(-1433250450)), 30572+1433250450, (int) key);
        encodedStrings[459] = decodeString(((-(char)-24726)+(-1433250450)), ((-(char)-19190)+(-1433250450)), (int) key);
        encodedStrings[460] = decodeString(((-(char)-24725)+(-1433250450)), ((-(char)-11921)+(-1433250450)), (int) key);
        encodedStrings[461] = decodeString(((-(char)-24724)+(-1433250450)), ((-(char)-32608)+(-1433250450)), (int) key);
        encodedStrings[462] = decodeString(((-(char)-24723)+(-1433250450)), ((-(char)-20479)+(-1433250450)), (int) key);
        encodedStrings[463] = decodeString(((-(char)-24722)+(-1433250450)), ((-(char)-16572)+(-1433250450)), (int) key);
        encodedStrings[464] = decodeString(((-(char)-24753)+(-1433250450)), 24878+1433250450, (int) key);
        encodedStrings[465] = decodeString(((-(char)-24752)+(-1433250450)), ((char)-26757)+1433250450, (int) key);
        encodedStrings[466] = decodeString(((-(char)-24751)+(-1433250450)), ((char)-27727)+1433250450, (int) key);
        encodedStrings[467] = decodeString(((-(char)-24750)+(-1433250450)), ((-(char)-16013)+(-1433250450)), (int) key);
        encodedStrings[468] = decodeString(((-(char)-24749)+(-1433250450)), 27099+1433250450, (int) key);
        encodedStrings[469] = decodeString(((-(char)-24748)+(-1433250450)), 24547+1433250450, (int) key);
        encodedStrings[470] = decodeString(((-(char)-24747)+(-1433250450)), 31118+1433250450, (int) key);
        encodedStrings[471] = decodeString(((-(char)-24746)+(-1433250450)), ((-(char)-29031)+(-1433250450)), (int) key);
        encodedStrings[472] = decodeString(((-(char)-24745)+(-1433250450)), ((-(char)-14353)+(-1433250450)), (int) key);
        encodedStrings[473] = decodeString(((-(char)-24744)+(-1433250450)), ((char)-19064)+1433250450, (int) key);
        encodedStrings[474] = decodeString(((-(char)-24743)+(-1433250450)), ((-(char)-24277)+(-1433250450)), (int) key);
        encodedStrings[475] = decodeString(((-(char)-24742)+(-1433250450)), ((char)-15175)+1433250450, (int) key);
        encodedStrings[476] = decodeString(((-(char)-24741)+(-1433250450)), ((char)-20077)+1433250450, (int) key);
        encodedStrings[477] = decodeString(((-(char)-24740)+(-1433250450)), ((char)-27907)+1433250450, (int) key);
        encodedStrings[478] = decodeString(((-(char)-24739)+(-1433250450)), ((-(char)-16688)+(-1433250450)), (int) key);
        encodedStrings[479] = decodeString(((-(char)-24738)+(-1433250450)), ((-(char)-14279)+(-1433250450)), (int) key);
        encodedStrings[480] = decodeString(((-(char)-24769)+(-1433250450)), 28512+1433250450, (int) key);
        encodedStrings[481] = decodeString(((-(char)-24768)+(-1433250450)), ((char)-23067)+1433250450, (int) key);
        encodedStrings[482] = decodeString(((-(char)-24767)+(-1433250450)), ((-(char)-32384)+(-1433250450)), (int) key);
        encodedStrings[483] = decodeString(((-(char)-24766)+(-1433250450)), ((-(char)-15911)+(-1433250450)), (int) key);
        encodedStrings[484] = decodeString(((-(char)-24765)+(-1433250450)), ((char)-15176)+1433250450, (int) key);
        encodedStrings[485] = decodeString(((-(char)-24764)+(-1433250450)), ((-(char)-21994)+(-1433250450)), (int) key);
        encodedStrings[486] = decodeString(((-(char)-24763)+(-1433250450)), ((-(char)-16525)+(-1433250450)), (int) key);
        encodedStrings[487] = decodeString(((-(char)-24762)+(-1433250450)), (-23150)+(-1433250450), (int) key);
        encodedStrings[488] = decodeString(((-(char)-24761)+(-1433250450)), ((-(char)-19851)+(-1433250450)), (int) key);
        encodedStrings[489] = decodeString(((-(char)-24760)+(-1433250450)), (-25884)+(-1433250450), (int) key);
        encodedStrings[490] = decodeString(((-(char)-24759)+(-1433250450)), ((-(char)-15889)+(-1433250450)), (int) key);
        encodedStrings[491] = decodeString(((-(char)-24758)+(-1433250450)), (-29195)+(-1433250450), (int) key);
        encodedStrings[492] = decodeString(((-(char)-24757)+(-1433250450)), ((char)-30888)+1433250450, (int) key);
        encodedStrings[493] = decodeString(((-(char)-24756)+(-1433250450)), ((-(char)-30771)+(-1433250450)), (int) key);
        encodedStrings[494] = decodeString(((-(char)-24755)+(-1433250450)), ((-(char)-30286)+(-1433250450)), (int) key);
        encodedStrings[495] = decodeString(((-(char)-24754)+(-1433250450)), 25611+1433250450, (int) key);
        encodedStrings[496] = decodeString(((-(char)-24785)+(-1433250450)), ((char)-23847)+1433250450, (int) key);
        encodedStrings[497] = decodeString(((-(char)-24784)+(-1433250450)), ((char)-19277)+1433250450, (int) key);
        encodedStrings[498] = decodeString(((-(char)-24783)+(-1433250450)), 24695+1433250450, (int) key);
        encodedStrings[499] = decodeString(((-(char)-24782)+(-1433250450)), 23857+1433250450, (int) key);
        encodedStrings[500] = decodeString(((-(char)-24781)+(-1433250450)), ((char)-13390)+1433250450, (int) key);
        encodedStrings[501] = decodeString(((-(char)-24780)+(-1433250450)), ((-(char)-14970)+(-1433250450)), (int) key);
        encodedStrings[502] = decodeString(((-(char)-24779)+(-1433250450)), ((char)-25572)+1433250450, (int) key);
        encodedStrings[503] = decodeString(((-(char)-24778)+(-1433250450)), ((char)-17618)+1433250450, (int) key);
        encodedStrings[504] = decodeString(((-(char)-24777)+(-1433250450)), ((char)-18116)+1433250450, (int) key);
        encodedStrings[505] = decodeString(((-(char)-24776)+(-1433250450)), ((char)-18567)+1433250450, (int) key);
        encodedStrings[506] = decodeString(((-(char)-24775)+(-1433250450)), ((-(char)-18451)+(-1433250450)), (int) key);
        encodedStrings[507] = decodeString(((-(char)-24774)+(-1433250450)), ((-(char)-22743)+(-1433250450)), (int) key);
        encodedStrings[508] = decodeString(((-(char)-24773)+(-1433250450)), ((char)-27708)+1433250450, (int) key);
        encodedStrings[509] = decodeString(((-(char)-24772)+(-1433250450)), ((-(char)-28925)+(-1433250450)), (int) key);
        encodedStrings[510] = decodeString(((-(char)-24771)+(-1433250450)), ((char)-11862)+1433250450, (int) key);
        encodedStrings[511] = decodeString(((-(char)-24770)+(-1433250450)), ((char)-16611)+1433250450, (int) key);
        encodedStrings[512] = decodeString(((-(char)-24673)+(-1433250450)), ((char)-32353)+1433250450, (int) key);
        encodedStrings[513] = decodeString(((-(char)-24672)+(-1433250450)), ((-(char)-26931)+(-1433250450)), (int) key);
        encodedStrings[514] = decodeString(((-(char)-24671)+(-1433250450)), ((-(char)-13090)+(-1433250450)), (int) key);
        encodedStrings[515] = decodeString(((-(char)-24670)+(-1433250450)), 22398+1433250450, (int) key);
        encodedStrings[516] = decodeString(((-(char)-24669)+(-1433250450)), ((-(char)-14722)+(-1433250450)), (int) key);
        encodedStrings[517] = decodeString(((-(char)-24668)+(-1433250450)), ((-(char)-27034)+(-1433250450)), (int) key);
        encodedStrings[518] = decodeString(((-(char)-24667)+(-1433250450)), ((char)-18780)+1433250450, (int) key);
        encodedStrings[519] = decodeString(((-(char)-24666)+(-1433250450)), ((-(char)-11600)+(-1433250450)), (int) key);
        encodedStrings[520] = decodeString(((-(char)-24665)+(-1433250450)), ((-(char)-31748)+(-1433250450)), (int) key);
        encodedStrings[521] = decodeString(((-(char)-24664)+(-1433250450)), ((char)-24887)+1433250450, (int) key);
        encodedStrings[522] = decodeString(((-(char)-24663)+(-1433250450)), (-30396)+(-1433250450), (int) key);
        encodedStrings[523] = decodeString(((-(char)-24662)+(-1433250450)), ((-(char)-28832)+(-1433250450)), (int) key);
        encodedStrings[524] = decodeString(((-(char)-24661)+(-1433250450)), ((char)-20888)+1433250450, (int) key);
        encodedStrings[525] = decodeString(((-(char)-24660)+(-1433250450)), ((char)-20439)+1433250450, (int) key);
        encodedStrings[526] = decodeString(((-(char)-24659)+(-1433250450)), ((-(char)-13381)+(-1433250450)), (int) key);
        encodedStrings[527] = decodeString(((-(char)-24658)+(-1433250450)), ((-(char)-27029)+(-1433250450)), (int) key);
        encodedStrings[528] = decodeString(((-(char)-24689)+(-1433250450)), ((char)-19887)+1433250450, (int) key);
        encodedStrings[529] = decodeString(((-(char)-24688)+(-1433250450)), ((-(char)-19866)+(-1433250450)), (int) key);
        encodedStrings[530] = decodeString(((-(char)-24687)+(-1433250450)), ((char)-31839)+1433250450, (int) key);
        encodedStrings[531] = decodeString(((-(char)-24686)+(-1433250450)), (-29042)+(-1433250450), (int) key);
        encodedStrings[532] = decodeString(((-(char)-24685)+(-1433250450)), 23832+1433250450, (int) key);
        encodedStrings[533] = decodeString(((-(char)-24684)+(-1433250450)), ((-(char)-32694)+(-1433250450)), (int) key);
        encodedStrings[534] = decodeString(((-(char)-24683)+(-1433250450)), ((char)-15885)+1433250450, (int) key);
        encodedStrings[535] = decodeString(((-(char)-24682)+(-1433250450)), 30878+1433250450, (int) key);
        encodedStrings[536] = decodeString(((-(char)-24681)+(-1433250450)), ((char)-25879)+1433250450, (int) key);
        encodedStrings[537] = decodeString(((-(char)-24680)+(-1433250450)), ((char)-13326)+1433250450, (int) key);
        encodedStrings[538] = decodeString(((-(char)-24679)+(-1433250450)), 30323+1433250450, (int) key);
        encodedStrings[539] = decodeString(((-(char)-24678)+(-1433250450)), ((-(char)-21314)+(-1433250450)), (int) key);
        encodedStrings[540] = decodeString(((-(char)-24677)+(-1433250450)), ((-(char)-16498)+(-1433250450)), (int) key);
        encodedStrings[541] = decodeString(((-(char)-24676)+(-1433250450)), ((-(char)-32205)+(-1433250450)), (int) key);
        encodedStrings[542] = decodeString(((-(char)-24675)+(-1433250450)), ((-(char)-16436)+(-1433250450)), (int) key);
        encodedStrings[543] = decodeString(((-(char)-24674)+(-1433250450)), (-30807)+(-1433250450), (int) key);
        encodedStrings[544] = decodeString(((-(char)-24705)+(-1433250450)), ((char)-22007)+1433250450, (int) key);
        encodedStrings[545] = decodeString(((-(char)-24704)+(-1433250450)), ((char)-15680)+1433250450, (int) key);
        encodedStrings[546] = decodeString(((-(char)-24703)+(-1433250450)), 25587+1433250450, (int) key);
        encodedStrings[547] = decodeString(((-(char)-24702)+(-1433250450)), (-28002)+(-1433250450), (int) key);
        encodedStrings[548] = decodeString(((-(char)-24701)+(-1433250450)), ((char)-14567)+1433250450, (int) key);
        encodedStrings[549] = decodeString(((-(char)-24700)+(-1433250450)), 26094+1433250450, (int) key);
        encodedStrings[550] = decodeString(((-(char)-24699)+(-1433250450)), ((-(char)-21784)+(-1433250450)), (int) key);
        encodedStrings[551] = decodeString(((-(char)-24698)+(-1433250450)), ((-(char)-16720)+(-1433250450)), (int) key);
        encodedStrings[552] = decodeString(((-(char)-24697)+(-1433250450)), ((char)-18250)+1433250450, (int) key);
        encodedStrings[553] = decodeString(((-(char)-24696)+(-1433250450)), ((char)-11300)+1433250450, (int) key);
        encodedStrings[554] = decodeString(((-(char)-24695)+(-1433250450)), ((char)-26304)+1433250450, (int) key);
        encodedStrings[555] = decodeString(((-(char)-24694)+(-1433250450)), ((-(char)-21389)+(-1433250450)), (int) key);
        encodedStrings[556] = decodeString(((-(char)-24693)+(-1433250450)), (-30272)+(-1433250450), (int) key);
        encodedStrings[557] = decodeString(((-(char)-24692)+(-1433250450)), ((char)-24214)+1433250450, (int) key);
        encodedStrings[558] = decodeString(((-(char)-24691)+(-1433250450)), ((-(char)-21678)+(-1433250450)), (int) key);
        encodedStrings[559] = decodeString(((-(char)-24690)+(-1433250450)), (-27066)+(-1433250450), (int) key);
        encodedStrings[560] = decodeString(((-(char)-24721)+(-1433250450)), ((char)-21763)+1433250450, (int) key);
        encodedStrings[561] = decodeString(((-(char)-24720)+(-1433250450)), 29609+1433250450, (int) key);
        encodedStrings[562] = decodeString(((-(char)-24719)+(-1433250450)), ((-(char)-12781)+(-1433250450)), (int) key);
        encodedStrings[563] = decodeString(((-(char)-24718)+(-1433250450)), ((char)-20581)+1433250450, (int) key);
        encodedStrings[564] = decodeString(((-(char)-24717)+(-1433250450)), ((char)-25836)+1433250450, (int) key);
        encodedStrings[565] = decodeString(((-(char)-24716)+(-1433250450)), ((-(char)-12948)+(-1433250450)), (int) key);
        encodedStrings[566] = decodeString(((-(char)-24715)+(-1433250450)), ((char)-12550)+1433250450, (int) key);
        encodedStrings[567] = decodeString(((-(char)-24714)+(-1433250450)), 26489+1433250450, (int) key);
        encodedStrings[568] = decodeString(((-(char)-24713)+(-1433250450)), ((-(char)-25956)+(-1433250450)), (int) key);
        encodedStrings[569] = decodeString(((-(char)-24712)+(-1433250450)), ((-(char)-15868)+(-1433250450)), (int) key);
        encodedStrings[570] = decodeString(((-(char)-24711)+(-1433250450)), ((char)-25182)+1433250450, (int) key);
        encodedStrings[571] = decodeString(((-(char)-24710)+(-1433250450)), ((char)-15153)+1433250450, (int) key);
        encodedStrings[572] = decodeString(((-(char)-24709)+(-1433250450)), ((-(char)-26774)+(-1433250450)), (int) key);
        encodedStrings[573] = decodeString(((-(char)-24708)+(-1433250450)), 31937+1433250450, (int) key);
        encodedStrings[574] = decodeString(((-(char)-24707)+(-1433250450)), ((char)-28337)+1433250450, (int) key);
        encodedStrings[575] = decodeString(((-(char)-24706)+(-1433250450)), 27547+1433250450, (int) key);
        encodedStrings[576] = decodeString(((-(char)-24609)+(-1433250450)), ((char)-25700)+1433250450, (int) key);
        encodedStrings[577] = decodeString(((-(char)-24608)+(-1433250450)), 28358+1433250450, (int) key);
        encodedStrings[578] = decodeString(((-(char)-24607)+(-1433250450)), 30777+1433250450, (int) key);
        encodedStrings[579] = decodeString(((-(char)-24606)+(-1433250450)), (-32168)+(-1433250450), (int) key);
        encodedStrings[580] = decodeString(((-(char)-24605)+(-1433250450)), (-30622)+(-1433250450), (int) key);
        encodedStrings[581] = decodeString(((-(char)-24604)+(-1433250450)), ((char)-28608)+1433250450, (int) key);
        encodedStrings[582] = decodeString(((-(char)-24603)+(-1433250450)), ((-(char)-30215)+(-1433250450)), (int) key);
        encodedStrings[583] = decodeString(((-(char)-24602)+(-1433250450)), ((char)-12908)+1433250450, (int) key);
        encodedStrings[584] = decodeString(((-(char)-24601)+(-1433250450)), ((-(char)-20376)+(-1433250450)), (int) key);
        encodedStrings[585] = decodeString(((-(char)-24600)+(-1433250450)), ((char)-24774)+1433250450, (int) key);
        encodedStrings[586] = decodeString(((-(char)-24599)+(-1433250450)), (-26798)+(-1433250450), (int) key);
        encodedStrings[587] = decodeString(((-(char)-24598)+(-1433250450)), ((char)-15520)+1433250450, (int) key);
        encodedStrings[588] = decodeString(((-(char)-24597)+(-1433250450)), ((-(char)-24531)+(-1433250450)), (int) key);
        encodedStrings[589] = decodeString(((-(char)-24596)+(-1433250450)), ((-(char)-17392)+(-1433250450)), (int) key);
        encodedStrings[590] = decodeString(((-(char)-24595)+(-1433250450)), ((char)-31709)+1433250450, (int) key);
        encodedStrings[591] = decodeString(((-(char)-24594)+(-1433250450)), 23658+1433250450, (int) key);
        encodedStrings[592] = decodeString(((-(char)-24625)+(-1433250450)), ((-(char)-16935)+(-1433250450)), (int) key);
        encodedStrings[593] = decodeString(((-(char)-24624)+(-1433250450)), ((char)-18270)+1433250450, (int) key);
        encodedStrings[594] = decodeString(((-(char)-24623)+(-1433250450)), ((-(char)-24675)+(-1433250450)), (int) key);
        encodedStrings[595] = decodeString(((-(char)-24622)+(-1433250450)), ((-(char)-19320)+(-1433250450)), (int) key);
        encodedStrings[596] = decodeString(((-(char)-24621)+(-1433250450)), ((char)-24317)+1433250450, (int) key);
        encodedStrings[597] = decodeString(((-(char)-24620)+(-1433250450)), ((char)-28139)+1433250450, (int) key);
        encodedStrings[598] = decodeString(((-(char)-24619)+(-1433250450)), ((-(char)-18768)+(-1433250450)), (int) key);
        encodedStrings[599] = decodeString(((-(char)-24618)+(-1433250450)), ((char)-26679)+1433250450, (int) key);
        encodedStrings[600] = decodeString(((-(char)-24617)+(-1433250450)), ((-(char)-25965)+(-1433250450)), (int) key);
        encodedStrings[601] = decodeString(((-(char)-24616)+(-1433250450)), ((-(char)-15365)+(-1433250450)), (int) key);
        encodedStrings[602] = decodeString(((-(char)-24615)+(-1433250450)), (-24607)+(-1433250450), (int) key);
        encodedStrings[603] = decodeString(((-(char)-24614)+(-1433250450)), (-22974)+(-1433250450), (int) key);
        encodedStrings[604] = decodeString(((-(char)-24613)+(-1433250450)), (-29257)+(-1433250450), (int) key);
        encodedStrings[605] = decodeString(((-(char)-24612)+(-1433250450)), ((-(char)-29527)+(-1433250450)), (int) key);
        encodedStrings[606] = decodeString(((-(char)-24611)+(-1433250450)), ((char)-27785)+1433250450, (int) key);
        encodedStrings[607] = decodeString(((-(char)-24610)+(-1433250450)), 24461+1433250450, (int) key);
        encodedStrings[608] = decodeString(((-(char)-24641)+(-1433250450)), (-27884)+(-1433250450), (int) key);
        encodedStrings[609] = decodeString(((-(char)-24640)+(-1433250450)), ((char)-11691)+1433250450, (int) key);
        encodedStrings[610] = decodeString(((-(char)-24639)+(-1433250450)), ((char)-20456)+1433250450, (int) key);
        encodedStrings[611] = decodeString(((-(char)-24638)+(-1433250450)), 23671+1433250450, (int) key);
        encodedStrings[612] = decodeString(((-(char)-24637)+(-1433250450)), ((char)-20720)+1433250450, (int) key);
        encodedStrings[613] = decodeString(((-(char)-24636)+(-1433250450)), ((-(char)-15141)+(-1433250450)), (int) key);
        encodedStrings[614] = decodeString(((-(char)-24635)+(-1433250450)), ((-(char)-24272)+(-1433250450)), (int) key);
        encodedStrings[615] = decodeString(((-(char)-24634)+(-1433250450)), ((-(char)-24582)+(-1433250450)), (int) key);
        encodedStrings[616] = decodeString(((-(char)-24633)+(-1433250450)), ((-(char)-18026)+(-1433250450)), (int) key);
        encodedStrings[617] = decodeString(((-(char)-24632)+(-1433250450)), ((char)-29509)+1433250450, (int) key);
        encodedStrings[618] = decodeString(((-(char)-24631)+(-1433250450)), 29031+1433250450, (int) key);
        encodedStrings[619] = decodeString(((-(char)-24630)+(-1433250450)), ((char)-22043)+1433250450, (int) key);
        encodedStrings[620] = decodeString(((-(char)-24629)+(-1433250450)), ((char)-22538)+1433250450, (int) key);
        encodedStrings[621] = decodeString(((-(char)-24628)+(-1433250450)), ((char)-20696)+1433250450, (int) key);
        encodedStrings[622] = decodeString(((-(char)-24627)+(-1433250450)), ((-(char)-27130)+(-1433250450)), (int) key);
        encodedStrings[623] = decodeString(((-(char)-24626)+(-1433250450)), ((-(char)-12949)+(-1433250450)), (int) key);
        encodedStrings[624] = decodeString(((-(char)-24657)+(-1433250450)), ((char)-12685)+1433250450, (int) key);
        encodedStrings[625] = decodeString(((-(char)-24656)+(-1433250450)), ((char)-18723)+1433250450, (int) key);
        encodedStrings[626] = decodeString(((-(char)-24655)+(-1433250450)), ((-(char)-30520)+(-1433250450)), (int) key);
        encodedStrings[627] = decodeString(((-(char)-24654)+(-1433250450)), ((char)-27274)+1433250450, (int) key);
        encodedStrings[628] = decodeString(((-(char)-24653)+(-1433250450)), ((-(char)-17779)+(-1433250450)), (int) key);
        encodedStrings[629] = decodeString(((-(char)-24652)+(-1433250450)), ((-(char)-26015)+(-1433250450)), (int) key);
        encodedStrings[630] = decodeString(((-(char)-24651)+(-1433250450)), (-25194)+(-1433250450), (int) key);
        encodedStrings[631] = decodeString(((-(char)-24650)+(-1433250450)), ((char)-15220)+1433250450, (int) key);
        encodedStrings[632] = decodeString(((-(char)-24649)+(-1433250450)), ((char)-22864)+1433250450, (int) key);
        encodedStrings[633] = decodeString(((-(char)-24648)+(-1433250450)), 26107+1433250450, (int) key);
        encodedStrings[634] = decodeString(((-(char)-24647)+(-1433250450)), ((char)-16100)+1433250450, (int) key);
        encodedStrings[635] = decodeString(((-(char)-24646)+(-1433250450)), ((char)-13376)+1433250450, (int) key);
        encodedStrings[636] = decodeString(((-(char)-24645)+(-1433250450)), ((-(char)-22899)+(-1433250450)), (int) key);
        encodedStrings[637] = decodeString(((-(char)-24644)+(-1433250450)), ((char)-14752)+1433250450, (int) key);
        encodedStrings[638] = decodeString(((-(char)-24643)+(-1433250450)), ((char)-32550)+1433250450, (int) key);
        encodedStrings[639] = decodeString(((-(char)-24642)+(-1433250450)), ((char)-12732)+1433250450, (int) key);
        encodedStrings[640] = decodeString(((-(char)-24545)+(-1433250450)), ((-(char)-15964)+(-1433250450)), (int) key);
        // This is the last slot written. Slots from 642 upward stay null, so a key pair mapping
        // there makes resolveClass, resolveField and resolveMethod return null rather than throw.
        encodedStrings[641] = decodeString(((-(char)-24544)+(-1433250450)), ((-(char)-21741)+(-1433250450)), (int) key);

    }

   
   /**
    * Returns the Class for a key pair, loading it by name on first use and caching it in its slot.
    * The slot must already have its plaintext in decodedStrings, either decoded here or preset by
    * initTables. The resolvers call it with salt 0, so the parsed base-36 key alone picks the
    * slot.
    */
   private static Class resolveClass(long key1, long key2) {
	   // Besides locating the slot, this call decodes the class name into decodedStrings the first
	   // time the slot is seen.
	   int stringIndex = decodeString(key1, key2);
	   Object classObj = encodedStrings[stringIndex];
	   
       Class clazz;
	   try {
		   // A String still in the slot means the class has not been loaded yet. The decoded name,
		   // not the stored text, is what Class.forName receives; the one-argument form uses the
		   // defining loader of this class.
		   if (classObj instanceof String) {
			   clazz = Class.forName(decodedStrings[stringIndex]);
			   // Replacing the descriptor with the Class makes later calls skip forName.
			   // decodedStrings keeps the name, so decodeString(long, long) still returns early
			   // for this slot.
			   encodedStrings[stringIndex] = clazz;
			   return clazz;
		   }
	   } catch (Exception ex) {
		   // Any Exception from forName, such as ClassNotFoundException, is rethrown unchecked
		   // with the original's toString as its message. The original is not attached as the
		   // cause, and Errors from class loading are not caught here.
		   throw new RuntimeException(ex.toString());
	   }
	   
	   // Reached when the slot already holds a Class, including the primitive presets, or is null,
	   // in which case null is returned. A Field or Method stored in this slot would fail the cast
	   // with ClassCastException.
	   clazz = (Class) classObj;
	   return clazz;
   }
   
   /**
    * Scans only the fields that clazz itself declares, of any access and including static ones;
    * inherited fields are not listed by getDeclaredFields, which is why the callers climb
    * hierarchies. Both the name and the exact type must match, and the first match wins; otherwise
    * the result is null.
    */
   private static Field findDeclaredField(Class clazz, String fieldName, Class type) {
	   Field[] declaredFields = clazz.getDeclaredFields();
	   
	   for (Field field : declaredFields) {
		   // The type is compared by identity, so a field declared as List does not match a
		   // descriptor whose type key resolves to ArrayList. Descriptors must name the declared
		   // type exactly.
		   if (field.getName().equals(fieldName) && field.getType() == type) {
			   return field;
		   }
	   }
	   
	   return null;
   }
   
   /**
    * Depth-first search of an interface and its superinterfaces. The interface's own fields are
    * checked first, then each parent interface in declaration order, searching one parent's whole
    * tree before trying the next. Returns null when no interface in that tree declares a field
    * with this name and type.
    */
   private static Field findField(Class interfaceClass, String fieldName, Class type) {
	   Field field = findDeclaredField(interfaceClass, fieldName, type);
	   
	   if (field != null) {
		   return field;
	   }
	   
	   // Recursion stops at interfaces whose getInterfaces array is empty, since the loop then has
	   // nothing to visit.
	   Class[] parentInterface = interfaceClass.getInterfaces();
	   if (parentInterface != null) {
		   for (int i = 0; i < parentInterface.length; i++) {
			   field = findField(parentInterface[i], fieldName, type);
			   if (field != null) {
				   return field;
			   }
		   }
	   }
	   
	   return null;
   }
   
   /**
    * Returns the Field a key pair names, building it and caching it on the first call. The owner
    * and type in the descriptor are themselves class keys resolved through resolveClass, so their
    * slots must hold class names or primitive presets.
    */
   public static Field resolveField(long key1, long key2) {
	   int stringIndex = decodeString(key1, key2);
	   // Read after decodeString so that the slot's current state decides the path: a String means
	   // lookup is needed, and anything else is returned by the final cast.
	   Object fieldObj = encodedStrings[stringIndex];
	   
	   if (fieldObj instanceof String) {
		   // Descriptor: owner class key, field name and type class key, separated by '\b'
		   String fieldSignature = decodedStrings[stringIndex];
		   
		   int index = 0;
		   // The field descriptor has exactly two separators and no trailing one, so the type key
		   // runs to the end of the string. If a separator is missing, indexOf returns -1 and
		   // substring throws StringIndexOutOfBoundsException.
		   int index2 = fieldSignature.indexOf((char) 8, index);
		   String ownerClassName = fieldSignature.substring(index, index2);
		   // Class keys are written in base 36, parsed to a long and looked up with salt 0, so
		   // their top 18 bits pick the slot. Example: a parsed value of 2 to the 48th lands in
		   // slot 4. Text that is not valid base 36, or that exceeds Long.MAX_VALUE, throws
		   // NumberFormatException.
		   Class ownerClass = resolveClass(Long.parseLong(ownerClassName, 36), 0L);
		   
		   index = index2 + 1;
		   index2 = fieldSignature.indexOf((char) 8, index);
		   String fieldName = fieldSignature.substring(index, index2);
		   
		   index = index2 + 1;
		   // Everything after the second separator is the type key; a trailing separator would be
		   // passed to parseLong and make it throw.
		   String typeClassName = fieldSignature.substring(index);
		   Class typeClass = resolveClass(Long.parseLong(typeClassName, 36), 0L);
		   
		   Class interfaceClass = ownerClass;
		   
		   // Walks from the owner up its superclass chain. At each class, its own declared fields
		   // are checked first and then its interface trees through findField. A field declared on
		   // the class therefore wins over a same-named field in its interfaces, and a subclass
		   // wins over its superclass.
		   while (true) {
			   Field field = findDeclaredField(interfaceClass, fieldName, typeClass);
			   
			   if (field != null) {
				   // Caching the Field in the slot means the next call for this key pair skips
				   // parsing and reflection and goes straight to the final cast.
				   encodedStrings[stringIndex] = field;
				   return field;
			   }
			   
			   // The interfaces of the current class are searched before moving to its superclass.
			   // An interface field can therefore be found ahead of a same-named field declared
			   // further up the superclass chain.
			   Class[] parentInterface = interfaceClass.getInterfaces();
			   if (parentInterface != null) {
				   for (int i = 0; i < parentInterface.length; i++) {
					   field = findField(parentInterface[i], fieldName, typeClass);
					   if (field != null) {
						   encodedStrings[stringIndex] = field;
						   return field;
					   }
				   }
			   }
			   
			   // The only exit besides success: once a class named java.lang.Object has been
			   // searched without a match, the lookup fails. The name check comes after the
			   // search, so that class's own fields and interfaces are examined too. Example
			   // message: NoSuchFieldException in java.util.ArrayList int size.
			   if (interfaceClass.getName().equals("java.lang.Object")) {
				   StringBuffer sb = new StringBuffer();
				   
				   sb.append("NoSuchFieldException in ").
				   append(ownerClass.getName()).append(' ').
				   append(typeClass.getName()).append(' ').
				   append(fieldName);
				   
				   throw new RuntimeException(sb.toString());
			   }
			   
			   // getSuperclass returns null for interfaces, primitive types and void. The walk
			   // then continues from the class resolved from a fixed key, and it ends only when a
			   // class named java.lang.Object is reached.
			   interfaceClass = interfaceClass.getSuperclass();
			   
			   if (interfaceClass == null) {
				   interfaceClass = resolveClass(364717037118803L, 0L);
			   }
		   }
	   }
	   
	   // Reached for a cached Field, or for a null slot, which returns null. Any other cached
	   // type, such as a Class, fails this cast with ClassCastException.
	   return (Field) fieldObj;
   }
   
   /**
    * Finds a method declared directly on clazz by name, exact return type and exact parameter
    * types, all compared by identity, with paramCount saying how many entries of paramTypes to
    * compare. getDeclaredMethods lists methods in no particular order, so the first match in that
    * array wins; the return-type check separates bridge methods that share a name and parameters.
    */
   private static Method findDeclaredMethod(Class clazz, String methodName, Class returnType, int paramCount, Class[] paramTypes) {
	   Method[] declaredMethods = clazz.getDeclaredMethods();
	   
	   for (Method method : declaredMethods) {
		   if (method.getName().equals(methodName) && method.getReturnType() == returnType) {
			   Class[] methodParamTypes = method.getParameterTypes();
			   
			   // Checking the length first keeps paramTypes[i] in range, since every call in this
			   // class passes the array's own length as paramCount.
			   if (methodParamTypes.length == paramCount) {
				   boolean matches = true;
				   for (int i = 0; i < paramCount; i++) {
					   // Identity comparison: a parameter declared as Object does not match a
					   // descriptor naming String, so descriptors must list the exact declared
					   // parameter types.
					   if (methodParamTypes[i] != paramTypes[i]) {
						   matches = false;
						   break;
					   }
				   }
				   
				   if (matches) {
					   return method;
				   }
			   }
		   }
	   }
	   
	   return null;
   }
   
   /**
    * Depth-first search of an interface and its superinterfaces: the interface's own declarations
    * first, then each parent's whole tree in declaration order, returning the first match or null.
    */
   private static Method findMethod(Class interfaceClass, String methodName, Class returnType, int paramCount, Class[] paramTypes) {
	   Method method = findDeclaredMethod(interfaceClass, methodName, returnType, paramCount, paramTypes);
	   
	   if (method != null) {
		   return method;
	   }
	   
	   Class[] parentInterface = interfaceClass.getInterfaces();
	   if (parentInterface != null) {
		   for (int i = 0; i < parentInterface.length; i++) {
			   method = findMethod(parentInterface[i], methodName, returnType, paramCount, paramTypes);
			   if (method != null) {
				   return method;
			   }
		   }
	   }

	   return null;
   }
   
   /**
    * Returns the Method a key pair names, parsing its descriptor once and then caching the Method
    * in the slot. The lookup has two passes: first the declared methods along the owner's
    * superclass chain, then the interface trees of each class on that chain. A class method
    * therefore wins over an interface method with the same signature.
    */
   public static Method resolveMethod(long key1, long key2) {
	   int stringIndex = decodeString(key1, key2);
	   Object methodObj = encodedStrings[stringIndex];
	   
	   if (methodObj instanceof String) {
		   // Descriptor: owner class key, method name, parameter class keys and the return class key last
		   String methodSignature = decodedStrings[stringIndex];
		   
		   int index = 0;
		   // Same parsing as in resolveField for the owner and the name. Here, however, every key
		   // after the name, the last one included, must be followed by a separator.
		   int index2 = methodSignature.indexOf((char) 8, index);
		   String ownerClassName = methodSignature.substring(index, index2);
		   Class ownerClass = resolveClass(Long.parseLong(ownerClassName, 36), 0L);
		   
		   index = index2 + 1;
		   index2 = methodSignature.indexOf((char) 8, index);
		   String methodName = methodSignature.substring(index, index2);
		   
		   // Counts the separators after the one that ends the method name; with a trailing
		   // separator on every key, that count equals the number of class keys. Example: keys for
		   // two parameters plus a return type leave three separators after the name, so the count
		   // ends at 3.
		   int methodParamTypeCount = -1;
		   int tmp = index2;
		   
		   do {
			   tmp++;
			   methodParamTypeCount++;
		   } while ((tmp = methodSignature.indexOf((char) 8, tmp)) > -1);
		   
		   // The last key is the return type, so the count minus one are parameters. A descriptor
		   // with no keys after the name gives a count of 0 and a length of -1, which throws
		   // NegativeArraySizeException.
		   Class[] methodParamTypes = new Class[methodParamTypeCount - 1];
		   Class returnType = null;
		   
		   index = index2 + 1;
		   
		   // Each pass parses and resolves one key ending at the next separator. A key without a
		   // following separator makes indexOf return -1 and substring throw.
		   for (int i = 0; i < methodParamTypeCount; i++) {
			   index2 = methodSignature.indexOf((char) 8, index);
			   String parameterClassName = methodSignature.substring(index, index2);
			   // returnType serves as the loop's scratch variable: each resolved key is written to
			   // it, and only the last iteration's value survives as the return type.
			   returnType = resolveClass(Long.parseLong(parameterClassName, 36), 0L);
			   // The guard keeps the final key, the return type, out of the parameter array, whose
			   // length is one less than the loop count.
			   if (i < methodParamTypes.length) {
				   methodParamTypes[i] = returnType;
			   }
			   index = index2 + 1;
		   }
		   
		   Class interfaceClass = ownerClass;
		   // First pass: the declared methods of the owner and of each superclass, up to and
		   // including the class named java.lang.Object.
		   while (true) {
			   Method method = findDeclaredMethod(interfaceClass, methodName, returnType, methodParamTypes.length, methodParamTypes);
			   
			   if (method != null) {
				   // Caching here means later calls for this key pair skip parsing and both
				   // searches.
				   encodedStrings[stringIndex] = method;
				   return method;
			   }
			   
			   // The named class is searched before this check, so methods declared on
			   // java.lang.Object itself can be matched.
			   if (interfaceClass.getName().equals("java.lang.Object")) {
				   break;
			   }
			   
			   interfaceClass = interfaceClass.getSuperclass();
			   
			   // The owner is an interface or primitive type with no superclass. The fixed-key
			   // class is resolved, which fills its slot, but the result is not used here, and the
			   // loop ends so the interface pass can begin.
			   if (interfaceClass == null) {
				   resolveClass(364717037118803L, 0L);
				   break;
			   }
		   }
		   
		   // Second pass: starts again at the owner and, for each class on its chain, searches its
		   // interface trees depth-first in declaration order. For an owner that is an interface,
		   // this is where its superinterfaces are searched; its own declarations were already
		   // checked in the first pass.
		   interfaceClass = ownerClass;
		   
		   Class[] parentInterface;
		   while (true) {
			   parentInterface = interfaceClass.getInterfaces();
			   
			   if (parentInterface != null) {
				   for (int i = 0; i < parentInterface.length; i++) {
					   Method method = findMethod(parentInterface[i], methodName, returnType, methodParamTypes.length, methodParamTypes);
					   if (method != null) {
						   encodedStrings[stringIndex] = method;
						   return method;
					   }
				   }
			   }
			   
			   // As in the first pass, the class named java.lang.Object is processed before the
			   // loop stops.
			   if (interfaceClass.getName().equals("java.lang.Object")) {
				   break;
			   }
			   
			   // A null superclass continues the walk from the fixed-key class, as in
			   // resolveField; the loop exits only at a class named java.lang.Object.
			   interfaceClass = interfaceClass.getSuperclass();
			   if (interfaceClass == null) {
				   interfaceClass = resolveClass(364717037118803L, 0L);
			   }
		   }
		   
		   // Reached only when both passes find nothing. The message lists owner, return type,
		   // name and comma-separated parameter types, for example NoSuchMethodException in
		   // java.util.List java.lang.Object get(int).
		   StringBuffer sb = new StringBuffer();
		   
		   sb.append("NoSuchMethodException in ").
		   append(ownerClass.getName()).append(' ').
		   append(returnType.getName()).append(' ').
		   append(methodName).append('(');

		   for (int i = 0; i < methodParamTypes.length; i++) {
			   sb.append(methodParamTypes[i].getName());
			   if (i + 1 < methodParamTypes.length) {
				   sb.append(", ");
			   }
		   }
		   
		   sb.append(')');	
		   
		   throw new RuntimeException(sb.toString());
	   }
	   
	   // Reached for a cached Method, or for a null slot, which returns null; any other cached
	   // type fails this cast with ClassCastException.
	   return (Method) methodObj;
   }
   
   /**
    * Wraps one reference in a one-element array. A null argument yields an array holding null, not
    * an empty array. Because no single-long overload of packArgs exists, a long argument reaches
    * this method through boxing and ends up as a Long, the same result packLong gives explicitly.
    */
   public static Object[] packArgs(Object value) {
	   return new Object[] { value };
   }
   
   /**
    * Returns a new zero-length array on each call, the form Method.invoke accepts for a method
    * with no parameters.
    */
   public static Object[] packArgs() {
	   return new Object[0];
   }
   
   /**
    * Elements keep argument order, so index 0 is first and index 1 is second. Two reference
    * arguments always pick this overload over the ones taking a primitive.
    */
   public static Object[] packArgs(Object first, Object second) {
	   return new Object[] { first, second };
   }
   
   /**
    * packArgs(5L, x) picks this overload over packArgs(Object, Object), because Java tries
    * overloads that need no boxing first. The long is stored as a Long at index 0.
    */
   public static Object[] packArgs(long first, Object second) {
	   return new Object[] { new Long(first), second };
   }
   
   /**
    * Produces four elements, three Boolean and then one Integer, in parameter order; each is
    * created with new, so it is a fresh wrapper object.
    */
   public static Object[] packArgs(boolean first, boolean second, boolean third, int fourth) {
	   return new Object[] { new Boolean(first), new Boolean(second), new Boolean(third), new Integer(fourth) };
   }
   
   /**
    * A boolean argument matches this overload exactly, so it is not boxed through
    * packArgs(Object); the element is a Boolean.
    */
   public static Object[] packArgs(boolean value) {
	   return new Object[] { new Boolean(value) };
   }

   /**
    * Gives the one-element Long array that a long argument would otherwise reach only through the
    * boxing path of packArgs(Object).
    */
   public static Object[] packLong(long value) {
	   return new Object[] { new Long(value) };
   }

   /**
    * The middle primitive is boxed to Long at index 1; an int passed there widens to long, so it
    * is stored as a Long, not an Integer.
    */
   public static Object[] packArgs(Object first, long second, Object third) {
	   return new Object[] { first, new Long(second), third };
   }
   
   /**
    * An int matches exactly. A char, short or byte argument also lands here by widening and is
    * stored as an Integer, not as its own wrapper type.
    */
   public static Object[] packArgs(int value) {
	   return new Object[] { new Integer(value) };
   }
   
   /**
    * Four references in argument order; nulls are kept as null elements.
    */
   public static Object[] packArgs(Object first, Object second, Object third, Object fourth) {
	   return new Object[] { first, second, third, fourth };
   }
   
   /**
    * packArgs(obj, 5) picks this overload over the long one, because an exact int match is more
    * specific than widening to long.
    */
   public static Object[] packArgs(Object first, int second) {
	   return new Object[] { first, new Integer(second) };
   }
   
   /**
    * The two primitives become Long elements at indexes 1 and 2; int arguments passed there widen
    * and are stored as Long.
    */
   public static Object[] packArgs(Object first, long second, long third, Object fourth) {
	   return new Object[] { first, new Long(second), new Long(third), fourth };
   }
   
   /**
    * Mirror of packArgs(Object, int): the Integer comes first, at index 0.
    */
   public static Object[] packArgs(int first, Object second) {
	   return new Object[] { new Integer(first), second };
   }
   
   /**
    * Two Boolean elements in argument order.
    */
   public static Object[] packArgs(boolean first, boolean second) {
	   return new Object[] { new Boolean(first), new Boolean(second) };
   }
   
   /**
    * Three references in argument order.
    */
   public static Object[] packArgs(Object first, Object second, Object third) {
	   return new Object[] { first, second, third };
   }
   
   /**
    * Six references in argument order; this is the widest overload, so a longer argument list must
    * be built some other way.
    */
   public static Object[] packArgs(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
	   return new Object[] { first, second, third, fourth, fifth, sixth };
   }
   
   /**
    * Only a second argument that is already long-typed reaches this overload; an int literal picks
    * packArgs(Object, int) instead.
    */
   public static Object[] packArgs(Object first, long second) {
	   return new Object[] { first, new Long(second) };
   }
   
   /**
    * Two int arguments, including widened char, short or byte values, are stored as Integer
    * elements.
    */
   public static Object[] packArgs(int first, int second) {
	   return new Object[] { new Integer(first), new Integer(second) };
   }
   
   /**
    * The Integer lands at index 1, between the two references.
    */
   public static Object[] packArgs(Object first, int second, Object third) {
	   return new Object[] { first, new Integer(second), third };
   }
   
   /**
    * The boolean is boxed to a Boolean at index 1.
    */
   public static Object[] packArgs(Object first, boolean second) {
	   return new Object[] { first, new Boolean(second) };
   }
   
   /**
    * Returns the plaintext for one cipherTexts slot, decoding it on the first request and serving
    * it from decodedCache afterwards. The slot depends only on index and salt, never on key, so
    * once a slot is cached the same string comes back whatever key a later call passes.
    */
   private static String decodeString(int index, int key, int salt) {
		// XOR with the constant 0xf08, then mask to 16 bits, giving 0..65535 to fit both tables.
		// Example: index 0 and salt 0 give slot 3848. A negative int also maps into range, because
		// the mask drops every bit above 15.
		int slot = (index ^ salt ^ 0xf08) & 65535;
		
		// A slot is decoded once and the result kept. The stored text must be non-null and
		// non-empty, since its first character is read below.
		if (decodedCache[slot] == null) {
			// Decoding works on a char array copy, so cipherTexts keeps its original text.
			char[] cipherText = cipherTexts[slot].toCharArray();
			
			int k0 = 0;
			
			// The low byte of the first stored character, before decoding, selects k0 from a fixed
			// 256-entry table. Cases cover 0..254 and 255 falls to default, so k0 is always set.
			switch (cipherText[0] & 255) {
			case 0:
				k0 = 24;
				break;
			case 1:
				k0 = 230;
				break;
			case 2:
				k0 = 236;
				break;
			case 3:
				k0 = 26;
				break;
			case 4:
				k0 = 177;
				break;
			case 5:
				k0 = 165;
				break;
			case 6:
				k0 = 18;
				break;
			case 7:
				k0 = 182;
				break;
			case 8:
				k0 = 213;
				break;
			case 9:
				k0 = 226;
				break;
			case 10:
				k0 = 181;
				break;
			case 11:
				k0 = 37;
				break;
			case 12:
				k0 = 158;
				break;
			case 13:
				k0 = 203;
				break;
			case 14:
				k0 = 206;
				break;
			case 15:
				k0 = 19;
				break;
			case 16:
				k0 = 224;
				break;
			case 17:
				k0 = 77;
				break;
			case 18:
				k0 = 180;
				break;
			case 19:
				k0 = 7;
				break;
			case 20:
				k0 = 80;
				break;
			case 21:
				k0 = 162;
				break;
			case 22:
				k0 = 13;
				break;
			case 23:
				k0 = 83;
				break;
			case 24:
				k0 = 35;
				break;
			case 25:
				k0 = 124;
				break;
			case 26:
				k0 = 106;
				break;
			case 27:
				k0 = 222;
				break;
			case 28:
				k0 = 68;
				break;
			case 29:
				k0 = 62;
				break;
			case 30:
				k0 = 221;
				break;
			case 31:
				k0 = 99;
				break;
			case 32:
				k0 = 184;
				break;
			case 33:
				k0 = 172;
				break;
			case 34:
				k0 = 78;
				break;
			case 35:
				k0 = 40;
				break;
			case 36:
				k0 = 93;
				break;
			case 37:
				k0 = 170;
				break;
			case 38:
				k0 = 134;
				break;
			case 39:
				k0 = 10;
				break;
			case 40:
				k0 = 144;
				break;
			case 41:
				k0 = 209;
				break;
			case 42:
				k0 = 131;
				break;
			case 43:
				k0 = 111;
				break;
			case 44:
				k0 = 183;
				break;
			case 45:
				k0 = 210;
				break;
			case 46:
				k0 = 228;
				break;
			case 47:
				k0 = 97;
				break;
			case 48:
				k0 = 218;
				break;
			case 49:
				k0 = 69;
				break;
			case 50:
				k0 = 38;
				break;
			case 51:
				k0 = 196;
				break;
			case 52:
				k0 = 31;
				break;
			case 53:
				k0 = 216;
				break;
			case 54:
				k0 = 121;
				break;
			case 55:
				k0 = 193;
				break;
			case 56:
				k0 = 160;
				break;
			case 57:
				k0 = 75;
				break;
			case 58:
				k0 = 231;
				break;
			case 59:
				k0 = 115;
				break;
			case 60:
				k0 = 30;
				break;
			case 61:
				k0 = 42;
				break;
			case 62:
				k0 = 95;
				break;
			case 63:
				k0 = 235;
				break;
			case 64:
				k0 = 122;
				break;
			case 65:
				k0 = 45;
				break;
			case 66:
				k0 = 64;
				break;
			case 67:
				k0 = 166;
				break;
			case 68:
				k0 = 120;
				break;
			case 69:
				k0 = 81;
				break;
			case 70:
				k0 = 130;
				break;
			case 71:
				k0 = 208;
				break;
			case 72:
				k0 = 207;
				break;
			case 73:
				k0 = 36;
				break;
			case 74:
				k0 = 105;
				break;
			case 75:
				k0 = 58;
				break;
			case 76:
				k0 = 112;
				break;
			case 77:
				k0 = 142;
				break;
			case 78:
				k0 = 82;
				break;
			case 79:
				k0 = 1;
				break;
			case 80:
				k0 = 90;
				break;
			case 81:
				k0 = 123;
				break;
			case 82:
				k0 = 55;
				break;
			case 83:
				k0 = 98;
				break;
			case 84:
				k0 = 201;
				break;
			case 85:
				k0 = 164;
				break;
			case 86:
				k0 = 215;
				break;
			case 87:
				k0 = 84;
				break;
			case 88:
				k0 = 153;
				break;
			case 89:
				k0 = 63;
				break;
			case 90:
				k0 = 187;
				break;
			case 91:
				k0 = 96;
				break;
			case 92:
				k0 = 17;
				break;
			case 93:
				k0 = 104;
				break;
			case 94:
				k0 = 241;
				break;
			case 95:
				k0 = 143;
				break;
			case 96:
				k0 = 44;
				break;
			case 97:
				k0 = 60;
				break;
			case 98:
				k0 = 88;
				break;
			case 99:
				k0 = 20;
				break;
			case 100:
				k0 = 251;
				break;
			case 101:
				k0 = 61;
				break;
			case 102:
				k0 = 14;
				break;
			case 103:
				k0 = 246;
				break;
			case 104:
				k0 = 242;
				break;
			case 105:
				k0 = 118;
				break;
			case 106:
				k0 = 56;
				break;
			case 107:
				k0 = 74;
				break;
			case 108:
				k0 = 150;
				break;
			case 109:
				k0 = 152;
				break;
			case 110:
				k0 = 175;
				break;
			case 111:
				k0 = 194;
				break;
			case 112:
				k0 = 204;
				break;
			case 113:
				k0 = 145;
				break;
			case 114:
				k0 = 85;
				break;
			case 115:
				k0 = 202;
				break;
			case 116:
				k0 = 109;
				break;
			case 117:
				k0 = 247;
				break;
			case 118:
				k0 = 238;
				break;
			case 119:
				k0 = 59;
				break;
			case 120:
				k0 = 234;
				break;
			case 121:
				k0 = 46;
				break;
			case 122:
				k0 = 250;
				break;
			case 123:
				k0 = 254;
				break;
			case 124:
				k0 = 43;
				break;
			case 125:
				k0 = 140;
				break;
			case 126:
				k0 = 132;
				break;
			case 127:
				k0 = 91;
				break;
			case 128:
				k0 = 139;
				break;
			case 129:
				k0 = 16;
				break;
			case 130:
				k0 = 128;
				break;
			case 131:
				k0 = 227;
				break;
			case 132:
				k0 = 87;
				break;
			case 133:
				k0 = 149;
				break;
			case 134:
				k0 = 133;
				break;
			case 135:
				k0 = 126;
				break;
			case 136:
				k0 = 240;
				break;
			case 137:
				k0 = 52;
				break;
			case 138:
				k0 = 159;
				break;
			case 139:
				k0 = 125;
				break;
			case 140:
				k0 = 8;
				break;
			case 141:
				k0 = 2;
				break;
			case 142:
				k0 = 154;
				break;
			case 143:
				k0 = 189;
				break;
			case 144:
				k0 = 29;
				break;
			case 145:
				k0 = 191;
				break;
			case 146:
				k0 = 39;
				break;
			case 147:
				k0 = 33;
				break;
			case 148:
				k0 = 50;
				break;
			case 149:
				k0 = 27;
				break;
			case 150:
				k0 = 239;
				break;
			case 151:
				k0 = 89;
				break;
			case 152:
				k0 = 253;
				break;
			case 153:
				k0 = 200;
				break;
			case 154:
				k0 = 198;
				break;
			case 155:
				k0 = 243;
				break;
			case 156:
				k0 = 156;
				break;
			case 157:
				k0 = 219;
				break;
			case 158:
				k0 = 136;
				break;
			case 159:
				k0 = 23;
				break;
			case 160:
				k0 = 101;
				break;
			case 161:
				k0 = 65;
				break;
			case 162:
				k0 = 217;
				break;
			case 163:
				k0 = 113;
				break;
			case 164:
				k0 = 225;
				break;
			case 165:
				k0 = 186;
				break;
			case 166:
				k0 = 229;
				break;
			case 167:
				k0 = 21;
				break;
			case 168:
				k0 = 102;
				break;
			case 169:
				k0 = 100;
				break;
			case 170:
				k0 = 6;
				break;
			case 171:
				k0 = 15;
				break;
			case 172:
				k0 = 3;
				break;
			case 173:
				k0 = 110;
				break;
			case 174:
				k0 = 163;
				break;
			case 175:
				k0 = 173;
				break;
			case 176:
				k0 = 32;
				break;
			case 177:
				k0 = 49;
				break;
			case 178:
				k0 = 249;
				break;
			case 179:
				k0 = 205;
				break;
			case 180:
				k0 = 252;
				break;
			case 181:
				k0 = 12;
				break;
			case 182:
				k0 = 169;
				break;
			case 183:
				k0 = 168;
				break;
			case 184:
				k0 = 244;
				break;
			case 185:
				k0 = 116;
				break;
			case 186:
				k0 = 179;
				break;
			case 187:
				k0 = 195;
				break;
			case 188:
				k0 = 174;
				break;
			case 189:
				k0 = 167;
				break;
			case 190:
				k0 = 28;
				break;
			case 191:
				k0 = 147;
				break;
			case 192:
				k0 = 137;
				break;
			case 193:
				k0 = 232;
				break;
			case 194:
				k0 = 171;
				break;
			case 195:
				k0 = 223;
				break;
			case 196:
				k0 = 11;
				break;
			case 197:
				k0 = 114;
				break;
			case 198:
				k0 = 22;
				break;
			case 199:
				k0 = 188;
				break;
			case 200:
				k0 = 161;
				break;
			case 201:
				k0 = 34;
				break;
			case 202:
				k0 = 148;
				break;
			case 203:
				k0 = 233;
				break;
			case 204:
				k0 = 25;
				break;
			case 205:
				k0 = 70;
				break;
			case 206:
				k0 = 94;
				break;
			case 207:
				k0 = 4;
				break;
			case 208:
				k0 = 76;
				break;
			case 209:
				k0 = 48;
				break;
			case 210:
				k0 = 57;
				break;
			case 211:
				k0 = 86;
				break;
			case 212:
				k0 = 51;
				break;
			case 213:
				k0 = 41;
				break;
			case 214:
				k0 = 72;
				break;
			case 215:
				k0 = 5;
				break;
			case 216:
				k0 = 141;
				break;
			case 217:
				k0 = 185;
				break;
			case 218:
				k0 = 176;
				break;
			case 219:
				k0 = 79;
				break;
			case 220:
				k0 = 248;
				break;
			case 221:
				k0 = 135;
				break;
			case 222:
				k0 = 92;
				break;
			case 223:
				k0 = 220;
				break;
			case 224:
				k0 = 108;
				break;
			case 225:
				k0 = 47;
				break;
			case 226:
				k0 = 151;
				break;
			case 227:
				k0 = 73;
				break;
			case 228:
				k0 = 155;
				break;
			case 229:
				k0 = 237;
				break;
			case 230:
				k0 = 127;
				break;
			case 231:
				k0 = 71;
				break;
			case 232:
				k0 = 146;
				break;
			case 233:
				k0 = 53;
				break;
			case 234:
				k0 = 212;
				break;
			case 235:
				k0 = 214;
				break;
			case 236:
				k0 = 66;
				break;
			case 237:
				k0 = 103;
				break;
			case 238:
				k0 = 54;
				break;
			case 239:
				k0 = 199;
				break;
			case 240:
				k0 = 211;
				break;
			case 241:
				k0 = 119;
				break;
			case 242:
				k0 = 9;
				break;
			case 243:
				k0 = 129;
				break;
			case 244:
				k0 = 178;
				break;
			case 245:
				k0 = 192;
				break;
			case 246:
				k0 = 190;
				break;
			case 247:
				k0 = 197;
				break;
			case 248:
				k0 = 67;
				break;
			case 249:
				k0 = 0;
				break;
			case 250:
				k0 = 157;
				break;
			case 251:
				k0 = 117;
				break;
			case 252:
				k0 = 255;
				break;
			case 253:
				k0 = 245;
				break;
			case 254:
				k0 = 138;
				break;
			default:
				k0 = 107;
			}
			
			// Only the low 16 bits of key ^ salt are used: the low byte seeds the even-position
			// key and the next byte seeds the odd-position key.
			int xor = key ^ salt;
			
			// k0 is subtracted modulo 256. Example: a low byte of 16 with k0 of 24 gives 16 - 24 =
			// -8, and adding 256 yields 248. One correction is enough, because both operands lie
			// in 0..255.
			int k1 = (xor & 255) - k0;
			if (k1 < 0) {
				k1 += 256;
			}
			
			// Masking to 16 bits and shifting right by 8 takes bits 8..15. Example: 0x1234 gives
			// 0x12, i.e. 18, from which k0 is then subtracted modulo 256.
			int k2 = ((xor & 65535) >>> 8) - k0;
			if (k2 < 0) {
				k2 += 256;
			}
			
			// Even and odd characters use separate rolling keys
			for (int i = 0; i < cipherText.length; i++) {
				// Position 0 is decoded too, even though its stored value was used above to choose
				// k0.
				if (i % 2 == 0) {
					cipherText[i] = (char) (cipherText[i] ^ k1);
					// The next even key is the current one rotated right by three bits within a
					// byte, XORed with the character just decoded, and masked to 8 bits. Example:
					// a key of 1 rotates to 32 before the XOR. Because each decoded character
					// feeds the next key, one wrong character corrupts every later one of the same
					// parity.
					k1 = ((k1 >>> 3 | k1 << 5) ^ cipherText[i]) & 255;
				} else {
					cipherText[i] = (char) (cipherText[i] ^ k2);
					// Same rolling rule for odd positions; the two chains never mix, so an error
					// at an odd position leaves the even positions intact.
					k2 = ((k2 >>> 3 | k2 << 5) ^ cipherText[i]) & 255;
				}
			}
			
			// Interning makes equal plaintexts from different slots share one String instance.
			// This write is what the null check tests, so later calls for this slot skip decoding.
			decodedCache[slot] = new String(cipherText).intern();
		}
		
		// Cached text is returned regardless of the key argument, as noted for the slot
		// calculation above.
		return decodedCache[slot];
	}
}
