package app.core;

import app.reflect.DataAcceptor;
import app.reflect.DataProvider;

/**
 * Gives and takes values by key.
 */
public interface DataMap extends DataProvider, DataAcceptor {
}
