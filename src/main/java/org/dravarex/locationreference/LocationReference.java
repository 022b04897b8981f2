package org.dravarex.locationreference;

/**
 * Marker of the map-independent location references that the decoder decodes.
 */
public interface LocationReference {
}
