/*
 * Checks the MapOperations steps that a decoded line or point rests on: joining leg paths,
 * trimming by offsets and locating a distance along a path, all on ExampleMap lines.
 */
package org.dravarex.map;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.dravarex.example.ExampleLine;
import org.dravarex.example.ExampleMap;
import org.junit.jupiter.api.Test;

/**
 * The rules of MapOperations that the decoding rests on.
 */
class MapOperationsTest {
    private final ExampleMap map = new ExampleMap();
    private final MapOperations mapOperations = new MapOperations();

    @Test
    void joinPathsKeepsSharedLineOnce() {
        // The legs share BC. The joined path takes the first leg's positive offset (5) and the
        // last leg's negative offset (6), and the inner 1 and 2 drop out.
        Path<ExampleLine> joined = mapOperations.joinPaths(
                List.of(new Path<>(List.of(map.ab, map.bc), 5, 1), new Path<>(List.of(map.bc, map.cf), 2, 6)));
        assertEquals(List.of(map.ab, map.bc, map.cf), joined.getLines());
        assertEquals(5, joined.getPositiveOffset());
        assertEquals(6, joined.getNegativeOffset());
    }

    @Test
    void trimPathDropsLinesThatOffsetsReachWhole() {
        // Trimming adds to the existing offsets: 0 plus AB's length uses up AB, and 1 plus CF's
        // length uses up CF, which leaves BC with offsets 0 and 1.
        Path<ExampleLine> trimmed = mapOperations.trimPath(new Path<>(List.of(map.ab, map.bc, map.cf), 0, 1),
                map.ab.getLength(), map.cf.getLength());
        assertEquals(List.of(map.bc), trimmed.getLines());
        assertEquals(0, trimmed.getPositiveOffset(), 1e-9);
        assertEquals(1, trimmed.getNegativeOffset(), 1e-9);
    }

    @Test
    void pointAlongPathLeavesNodeOnEarlierLine() {
        // A distance ending exactly at node B stays at the end of AB rather than at offset 0 on
        // BC.
        PointAlongLine<ExampleLine> node = mapOperations.calculatePointAlongPathFromStart(
                new Path<>(List.of(map.ab, map.bc), 0, 0), map.ab.getLength());
        assertEquals(map.ab, node.getLine());
        assertEquals(map.ab.getLength(), node.getOffset());
    }
}
