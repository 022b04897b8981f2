package org.dravarex.location;

/**
 * Marker of the locations that the decoder returns.
 */
public interface Location {
}
