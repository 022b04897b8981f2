/*
 * Immutable holder whose line list is stored as given, with getLength summing the lines on every
 * call. Example: lines of 100 and 50 m with offsets 10 and 5 give 135.
 */
package org.dravarex.map;

import java.util.List;

/**
 * Consecutive lines, the positive offset cut from the start of the first line and the negative offset cut from
 * the end of the last line. Its length is the sum of the lines' lengths less both offsets.
 */
public final class Path<L extends Line<L>> {
    private final List<L> lines;
    private final double positiveOffset;
    private final double negativeOffset;

    public Path(List<L> lines, double positiveOffset, double negativeOffset) {
        this.lines = lines;
        this.positiveOffset = positiveOffset;
        this.negativeOffset = negativeOffset;
    }

    public List<L> getLines() {
        return lines;
    }

    public double getPositiveOffset() {
        return positiveOffset;
    }

    public double getNegativeOffset() {
        return negativeOffset;
    }

    /**
     * Nothing keeps the offsets within the line lengths, so the result can be zero or negative.
     */
    public double getLength() {
        return lines.stream().mapToDouble(Line::getLength).sum() - positiveOffset - negativeOffset;
    }
}
