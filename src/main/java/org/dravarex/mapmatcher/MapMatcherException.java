/*
 * Checked, so callers of match must handle it; its message names point indices.
 */
package org.dravarex.mapmatcher;

/**
 * Thrown when location reference points cannot be matched on the map.
 */
public class MapMatcherException extends Exception {
    public MapMatcherException(String message) {
        super(message);
    }
}
