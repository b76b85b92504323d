/*
 * Names the two sides and NULL, the owner of empty squares, each with the one vertical direction
 * its men advance in, and prints each as a single letter.
 */
package be.mimetec.model;

public enum Player {

	RED(Direction.NORTH), // Rood begint onderaan en gaat naar BOVEN
	BLACK(Direction.SOUTH), // Zwart begint bovenaan en gaat naar ONDERAAN.
	NULL(Direction.STILL);
	/**
	 * NORTH points toward row 0, where red is promoted; SOUTH points toward the last row, where
	 * black is.
	 */
	private Direction moveDir;

	/////////////////
	// CONSTRUCTOR //
	/////////////////

	private Player(final Direction moveDir) {
		this.moveDir = moveDir;
	}
	
	/////////
	// CAN //
	/////////

	public boolean canMoveUp() {
		return this.moveDir == Direction.NORTH;
	}

	public boolean canMoveDown() {
		return this.moveDir == Direction.SOUTH;
	}

	/////////////
	// toSTRING
	/////////////
	
	//Waarvoor soort speler staat onze player ?
	@Override 
	public String toString() {
		String out;

		switch (this) {
		case RED:
			out = "R";
			break;
		case BLACK:
			out = "B";
			break;
		case NULL:
			out = "-";
			break;
		default:
			// Reached only by a constant with no case above; all three current constants are
			// handled.
			throw new RuntimeException("default case");
		}

		return out;
	}

}
