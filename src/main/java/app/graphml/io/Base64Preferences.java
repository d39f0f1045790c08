/*
 * Converts byte arrays to Base64 text and back by borrowing the codec that AbstractPreferences
 * applies in putByteArray and getByteArray. The overridden get and put ignore the key and keep one
 * string in the value field, so the codec writes to and reads from that field instead of a backing
 * store. encode wraps output at 76 characters with CRLF, and decode strips those breaks first, so
 * wrapped text decodes to the same bytes.
 */
package app.graphml.io;

import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

class Base64Preferences extends AbstractPreferences
{
    /**
     * The only storage: put writes it and get returns it whatever the key, and each encode or
     * decode replaces what the previous call left.
     */
    private String value;

    protected Base64Preferences()
    {
        // A null parent makes this a root node, and AbstractPreferences requires a root's name to
        // be empty.
        super(null, "");
    }

    public String encode(byte[] data)
    {
        putByteArray(null, data);

        return wrapLines(get(null, null));
    }

    public byte[] decode(String data)
    {
        if ((data == null) || (data.length() == 0))
        {
            return new byte[0];
        }

        // strip line breaks before decoding
        data = data.replaceAll("\\r|\\n", "");

        put(null, data);

        // If the text is not valid Base64, AbstractPreferences returns the default, null here,
        // instead of throwing.
        return getByteArray(null, null);
    }

    public String get(String key, String def)
    {
        return value;
    }

    public void put(String key, String value)
    {
        this.value = value;
    }

    protected AbstractPreferences childSpi(String name)
    {
        return null;
    }

    /** @noinspection EmptyMethod*/
    protected void putSpi(String key, String value)
    {
    }

    protected String getSpi(String key)
    {
        return null;
    }

    /** @noinspection EmptyMethod*/
    protected void removeSpi(String key)
    {
    }

    protected String[] keysSpi()
        throws BackingStoreException
    {
        return null;
    }

    protected String[] childrenNamesSpi()
        throws BackingStoreException
    {
        return null;
    }

    /** @noinspection EmptyMethod*/
    protected void syncSpi()
        throws BackingStoreException
    {
    }

    /** @noinspection EmptyMethod*/
    protected void removeNodeSpi()
        throws BackingStoreException
    {
    }

    /** @noinspection EmptyMethod*/
    protected void flushSpi()
        throws BackingStoreException
    {
    }

    private static final int LINE_LENGTH = 76;

    /**
     * Breaks the encoded base64 value into lines no larger than
     * {@link #LINE_LENGTH} characters, separated by CRLF.
     *
     * @param value the encoded base64 value.
     * @return the input value wrapped into lines.
     */
    private static String wrapLines(String value)
    {
        boolean stop = GraphmlFactory.stopLoops;
        if (value == null)
        {
            return null;
        }

        int last = value.length();

        String lineSep = "\r\n";

        if (last <= LINE_LENGTH)
        {
            return value;
        }

        StringBuffer out = new StringBuffer();

        int i;

        // Example: 160 characters give lines of 76, 76 and a final 8; exactly 152 gives two lines
        // and no trailing separator, since the loop runs only while text remains past a full line.
        for (i = 0; (i + LINE_LENGTH) < last; i += LINE_LENGTH)
        {
            out.append(value.substring(i, i + LINE_LENGTH)).append(lineSep);
            // With the shared stopLoops flag set on entry, output ends after the first line and
            // its separator.
            if (stop) return out.toString();
        }

        out.append(value.substring(i, last));

        return out.toString();
    }
}
