/*
 * Builds DefaultMapMatcher instances from a fresh default config or from a caller's config, and
 * all of them share the one MapOperations this factory creates.
 */
package org.dravarex.mapmatcher.impl;

import org.dravarex.map.MapOperations;
import org.dravarex.mapmatcher.MapMatcher;

/**
 * Creates default map matchers, which share one MapOperations instance.
 */
public class DefaultMapMatcherFactory {
    private final MapOperations mapOperations = new MapOperations();

    public MapMatcher create() {
        // Each call makes its own config, so matchers from this overload never share settings
        // objects.
        return create(new DefaultMapMatcherConfig());
    }

    public MapMatcher create(DefaultMapMatcherConfig defaultMapMatcherConfig) {
        return new DefaultMapMatcher(defaultMapMatcherConfig, mapOperations);
    }
}
