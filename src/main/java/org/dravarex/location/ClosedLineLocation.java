/*
 * Immutable holder of a decoded closed path on the caller's map, built in this package through
 * LocationFactory.
 */
package org.dravarex.location;

import org.dravarex.map.Line;
import org.dravarex.map.Path;

/**
 * A closed path on the caller's map.
 */
public final class ClosedLineLocation<L extends Line<L>> implements Location {
    private final Path<L> path;

    ClosedLineLocation(Path<L> path) {
        this.path = path;
    }

    public Path<L> getPath() {
        return path;
    }
}
