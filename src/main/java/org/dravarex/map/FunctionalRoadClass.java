/*
 * Declaration order matters, because DefaultMapMatcher compares and subtracts these values by
 * ordinal.
 */
package org.dravarex.map;

/**
 * The importance of a road, FRC_0 the most important.
 */
public enum FunctionalRoadClass {
    FRC_0, FRC_1, FRC_2, FRC_3, FRC_4, FRC_5, FRC_6, FRC_7
}
