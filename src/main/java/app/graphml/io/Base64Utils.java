/*
 * Static Base64 helpers that build a fresh Base64Preferences for each call, so calls never share
 * its stored string.
 */
package app.graphml.io;

public class Base64Utils
{
    private Base64Utils()
    {
    }

    public static final String encode(byte[] data)
    {
        return new Base64Preferences().encode(data);
    }

    public static final byte[] decode(String data)
    {
        return new Base64Preferences().decode(data);
    }
}
