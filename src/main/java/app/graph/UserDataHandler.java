/*
 * Contract for keeping per-item user data: write it to an object stream, read it back for an item,
 * and produce the data to attach to a target item when copying.
 */
package app.graph;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface UserDataHandler {
    void storeUserData(Item item, Object data,
            ObjectOutputStream out) throws IOException;

    Object readUserData(Item item, ObjectInputStream in)
            throws IOException;

    Object copyUserData(Item item, Object data, Item target);
}
