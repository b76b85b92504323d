/*
 * Board contents: each constant pairs an owning Player with a king flag, and it moves in its
 * owner's direction, or in both directions if it is a king.
 */
package be.mimetec.model;

public enum Piece {
	
	RED(Player.RED),
	RED_KING(Player.RED, true),
	BLACK(Player.BLACK),
	BLACK_KING(Player.BLACK, true),
	NONE(Player.NULL);
	
	private final Player player;
	/**
	 * Set only in the constructors.
	 */
	private boolean king;
	
	private Piece(final Player player) {
		this.player = player;
		this.king = false;
	}
	
	private Piece(final Player player, final boolean king) {
		this.player = player;
		this.king = king;
	}
	
	public boolean isOwnedBy(Player player) {
		return this.player == player;
	}
	
	/**
	 * NONE belongs to Player.NULL, whose STILL direction answers false both here and in
	 * canMoveDown.
	 */
	public boolean canMoveUp() {
		return this.player.canMoveUp() || isKing();
	}
	
	public boolean canMoveDown() {
		return this.player.canMoveDown() || isKing();
	}
	

	
	@Override public String toString() {
		// Gives the owner's letter, plus K for kings, as in RK, or - for an empty square.
		return player.toString() + (isKing()? "K": "");
	}

	public boolean isKing() {
		return king;
	}
}
