package org.dravarex.decoder;

import org.dravarex.location.LocationFactory;
import org.dravarex.map.MapOperations;
import org.dravarex.mapmatcher.MapMatcher;
import org.dravarex.mapmatcher.impl.DefaultMapMatcherConfig;
import org.dravarex.mapmatcher.impl.DefaultMapMatcherFactory;

/**
 * Every decoder this factory creates shares the same MapOperations and LocationFactory instances.
 * Only the MapMatcher differs between the create overloads.
 */
public class DecoderFactory {
    private final DefaultMapMatcherFactory defaultMapMatcherFactory = new DefaultMapMatcherFactory();
    private final MapOperations mapOperations = new MapOperations();
    private final LocationFactory locationFactory = new LocationFactory();

    /**
     * Creates the decoder.<br/>
     * The created decoder uses a DefaultMapMatcher with the default configuration:<br/>
     * {@link DefaultMapMatcherConfig}
     * @return the configured decoder
     */
    public Decoder create() {
        return create(defaultMapMatcherFactory.create());
    }

    /**
     * Creates the decoder.<br/>
     * The created decoder uses a customized DefaultMapMatcher.
     * @param defaultMapMatcherConfig to customize the DefaultMapMatcher
     * @return the configured decoder
     */
    public Decoder create(DefaultMapMatcherConfig defaultMapMatcherConfig) {
        return create(defaultMapMatcherFactory.create(defaultMapMatcherConfig));
    }

    /**
     * Creates the decoder.<br/>
     * The created decoder uses the given 'mapMatcher'.
     * @param mapMatcher to match the location reference depending on the implementation
     * @return the configured decoder
     */
    public Decoder create(MapMatcher mapMatcher) {
        // Both sub-decoders get the same matcher, so line, closed line, point along line and point
        // of interest references are all matched with one configuration.
        PathDecoder pathDecoder = new PathDecoder(mapMatcher, mapOperations);
        PointAlongLineDecoder pointAlongLineDecoder = new PointAlongLineDecoder(mapMatcher, mapOperations);
        return new DecoderImpl(pathDecoder, pointAlongLineDecoder, locationFactory);
    }
}
