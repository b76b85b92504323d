/*
 * Names the eight compass directions plus STILL, and sorts the four diagonals by which side of the
 * board they head toward.
 */
package be.mimetec.model;

public enum Direction {
    NORTH,
    EAST,
    SOUTH,
    WEST,
    NORTHEAST,
    SOUTHEAST,
    NORTHWEST,
    SOUTHWEST,
    STILL;
    
	////////
	// is //
	////////
    
    public static Direction getDirection(String str) {
        // Trims and upper-cases the text before valueOf, so " northEast " maps to NORTHEAST; an
        // unknown name throws IllegalArgumentException.
        return Direction.valueOf(str.trim().toUpperCase());
    }

    /**
     * Only diagonals count here: isNorth(NORTH) is false.
     */
    public static boolean isNorth(Direction direction) {
        return direction == NORTHEAST || direction == NORTHWEST;
    }

    public static boolean isEast(Direction direction) {
        return direction == NORTHEAST || direction == SOUTHEAST;
    }

    public static boolean isSouth(Direction direction) {
        return direction == SOUTHEAST || direction == SOUTHWEST;
    }

    public static boolean isWest(Direction direction) {
        return direction == NORTHWEST || direction == SOUTHWEST;
    }
}
