/*
 * Runs a game of checkers on a CheckersMap by tracking whose turn it is, listing that player's
 * legal moves and applying a chosen move to the board. Move lists come from scanning every tile
 * the active player owns and asking each piece which diagonals it may use; any available capture
 * replaces the plain steps. performMove changes the board and then sets mustJump and any
 * promotion, and endTurn hands play to the other side. startGame must run first, because
 * activePlayer stays null until then.
 */
package be.mimetec.model;

import be.mimetec.model.log.CheckersLog;

import java.util.ArrayList;
import java.util.List;

public class CheckersGame {

    private final CheckersMap map;

    private final Player red;
    private final Player black;
    private final CheckersLog log;

    /**
     * Null until startGame, and no Piece is owned by null, so move lists built before the game
     * starts are empty.
     */
    private Player activePlayer;
    
    /**
     * Set by doMove to whether the latest move captured, and cleared by endTurn; while it is true,
     * getLegalJumpsFrom lets any piece jump backwards as well as forwards.
     */
    private boolean lastMoveIsJump;
    /**
     * True after a capture that leaves the same piece another capture and does not promote it;
     * endTurn leaves it as is, and the next performMove recomputes it.
     */
    private boolean mustJump;

    // CONSTRUCTOR
    public CheckersGame() {
        this(new CheckersMap(8, 8));
    }

    public CheckersGame(CheckersMap map) {
        this.red = Player.RED;
        this.black = Player.BLACK;
        this.map = map;
        this.log = new CheckersLog();
    }
    
    // BEGIN
    public void startGame() {
        this.map.setupPieces(); //Stel de stukken op 
        this.activePlayer = this.red; //Start met de rode speler
    }
    
    // LEGAL MOVES
    public List<Move> getAllLegalMoves() {
        // Captures take precedence: if the active player has any jump anywhere on the board, only
        // the jumps are returned, otherwise the one-step moves.
        List<Move> moves = getLegalMoves();
        List<Move> jumps = getLegalJumps();
        
        if(jumps.isEmpty()) {
            return moves;
        } else {
            return jumps;
        }
    }
    
    public List<Move> getAllLegalMovesFrom(Location from) {
        // Same capture-first choice, applied only to the piece at this location.
        List<Move> moves = getLegalMovesFrom(from);
        List<Move> jumps = getLegalJumpsFrom(from);
        if(jumps.isEmpty()) {
            return moves;
        } else {
            return jumps;
        }
    }
    
    /**
     * Scans every tile column by column; empty tiles hold Piece.NONE, owned by Player.NULL, so
     * they are skipped.
     */
    protected List<Move> getLegalMoves(){
        List<Move> moves = new ArrayList<>();
       
        for (int col = 0; col < this.map.getCols(); col++) {
			for (int row = 0; row < this.map.getRows(); row++) {
				Location location = new Location(col, row);
				if (map.getPieceAt(col,row).isOwnedBy(this.activePlayer)) {
					moves.addAll(getLegalMovesFrom(location));
				}
			}
        }
        return moves;
    }
    
    private List<Move> getLegalMovesFrom(Location from) {
        List<Move> moves = new ArrayList<>(); //init met lege lijst
        Piece piece = this.map.getPieceAt(from); //haal het piece op bij de locatie
        
        // Up means toward row 0: red men and all kings try NORTHEAST and NORTHWEST, where the row
        // drops by one.
        if(piece.canMoveUp()) {
            boolean target1Available = canMoveInDirection(from, Direction.NORTHEAST);
            boolean target2Available = canMoveInDirection(from, Direction.NORTHWEST);
            
            if(target1Available) {
                Location target = CheckersMap.getRelativeLocation(from, Direction.NORTHEAST);
                moves.add(new Move(from, target));
            }
            if(target2Available) {
                Location target = CheckersMap.getRelativeLocation(from, Direction.NORTHWEST);
                moves.add(new Move(from, target));
            }
        }
        
        // Down raises the row; black men and kings take it, so a king can yield up to four moves.
        if(piece.canMoveDown()) {
            boolean target1Available = canMoveInDirection(from, Direction.SOUTHEAST);
            boolean target2Available = canMoveInDirection(from, Direction.SOUTHWEST);
            
            if(target1Available) {
                Location target = CheckersMap.getRelativeLocation(from, Direction.SOUTHEAST);
                moves.add(new Move(from, target));
            }
            if(target2Available) {
                Location target = CheckersMap.getRelativeLocation(from, Direction.SOUTHWEST);
                moves.add(new Move(from, target));
            }    
        }
        return moves;
    }
    
    private boolean canMoveInDirection(Location from, Direction direction) {
        Location target = CheckersMap.getRelativeLocation(from, direction);
        boolean insideBounds = this.map.isWithinMapBounds(target);
        // hasPieceAt returns false off the board, so the separate bounds test is what rejects
        // targets past the edge.
        boolean targetAvailable = !this.map.hasPieceAt(target);
        return target != null && insideBounds && targetAvailable;
    }
    
    protected List<Move> getLegalJumps(){
        List<Move> jumps = new ArrayList<>();
        
        for (int col = 0; col < this.map.getCols(); col++) {
			for (int row = 0; row < this.map.getRows(); row++) {
				Location location = new Location(col, row);
				if (this.map.getPieceAt(col,row).isOwnedBy(this.activePlayer)) {
					jumps.addAll(getLegalJumpsFrom(location));
				}
			}
        }
        return jumps;
    }
    
    public List<Move> getLegalJumpsFrom(Location from) {
        List<Move> jumps = new ArrayList<>(); //init met lege lijst
        Piece piece = this.map.getPieceAt(from); //haal het piece op bij de locatie
        
        // After a capture this turn, any piece may jump in all four directions, so a chain of
        // captures can turn back.
        if(piece.canMoveUp() || this.lastMoveIsJump) {
            boolean target1Jumpable = canJumpInDirection(from, Direction.NORTHEAST);
            boolean target2Jumpable = canJumpInDirection(from, Direction.NORTHWEST);
            
            if(target1Jumpable) {
                Location target = CheckersMap.getRelativeLocation(from, Direction.NORTHEAST);
                // Stepping twice in one direction gives the landing square: north-east from (2,5)
                // passes (3,4) and lands on (4,3).
                target = CheckersMap.getRelativeLocation(target, Direction.NORTHEAST);
                jumps.add(new Move(from, target));
            }
            if(target2Jumpable) {
                Location target = CheckersMap.getRelativeLocation(from, Direction.NORTHWEST);
                target = CheckersMap.getRelativeLocation(target, Direction.NORTHWEST);
                jumps.add(new Move(from, target));
            }
        }
        
        if(piece.canMoveDown() || this.lastMoveIsJump) {
            boolean target1Jumpable = canJumpInDirection(from, Direction.SOUTHEAST);
            boolean target2Jumpable = canJumpInDirection(from, Direction.SOUTHWEST);
            
            if(target1Jumpable) {
                Location target = CheckersMap.getRelativeLocation(from, Direction.SOUTHEAST);
                target = CheckersMap.getRelativeLocation(target, Direction.SOUTHEAST);
                jumps.add(new Move(from, target));
            }
            if(target2Jumpable) {
                Location target = CheckersMap.getRelativeLocation(from, Direction.SOUTHWEST);
                target = CheckersMap.getRelativeLocation(target, Direction.SOUTHWEST); 
                jumps.add(new Move(from, target));
            }    
        }
        
        return jumps;
    }
    
    private boolean canJumpInDirection(Location from, Direction direction) {
        Location target = CheckersMap.getRelativeLocation(from, direction);
        boolean insideBounds = this.map.isWithinMapBounds(target);
        // hasPieceAt rules out empty and off-board squares first, so getPieceAt is reached only
        // for an occupied tile on the board.
        boolean isOpponent = this.map.hasPieceAt(target) && !this.map.getPieceAt(target).isOwnedBy(this.activePlayer);
        
        if(target != null && insideBounds && isOpponent) {
            // The square beyond the opponent must be on the board and empty; hasPieceAt alone
            // would accept an off-board landing.
            Location jumping = CheckersMap.getRelativeLocation(target, direction);
            insideBounds = this.map.isWithinMapBounds(jumping);
            boolean landingAvailable = !this.map.hasPieceAt(jumping);
            return jumping != null && insideBounds && landingAvailable;        
        }
        
        return false;
    }
    
	//////////
	// MOVE //
	//////////
    
    
    public Move createLegalMove(Location from, Location to) {
        // Returns the matching Move from the legal list, or null when this from-to pair is not
        // legal for the active player.
        for(Move move : getAllLegalMoves()) {
            if(move.getOrigin().equals(from) && move.getDestination().equals(to))
                return move;
        }
        
        return null;
    }
    
    public boolean isLegalMoveOrigin(Location target) {
        for(Move move : getAllLegalMoves()) {
            if(move.getOrigin().equals(target))
                return true;
        }
        return false;
    }
  
    public void performMove(Move move) {
        performMove(move, true);
    }
    
    public void performMove(Move move, boolean doLog) {
        // doMove runs first, so the piece already stands on the destination and lastMoveIsJump is
        // set before the follow-up capture check looks in all four directions.
        doMove(move);
        
        Location pseudoOrigin = move.getDestination();
        
        boolean upgrade = canUpgradeToKing(pseudoOrigin); //Mag de speler een King worden?
        
        this.mustJump = (move.isJump() && !getLegalJumpsFrom(pseudoOrigin).isEmpty()); //Zijn er na deze move nog sprongen mogelijk zo ja -> MUST JUMP
        
        // Promotion ends a chain: a piece that has just become king clears mustJump even if
        // captures remain.
        if(upgrade) {
            this.map.promotePiece(pseudoOrigin);
            this.mustJump = false;
        }
        
        // The upgrade flag is passed along with the move; with doLog false nothing is logged.
        if(doLog)
            this.log.logMove(move, upgrade);
    }
    
    private void doMove(Move move) {
        // A move is a jump when it covers two rows, so the captured piece is removed before the
        // mover shifts.
        if(move.isJump()) {
            doJump(move);
            this.lastMoveIsJump = true;
        } else {
            this.map.movePiece(move.getOrigin(),move.getDestination());
            this.lastMoveIsJump = false;
        }
    }
    
    private void doJump(Move jump) {
        Location jumpOverLocation = getJumpOverLocation(jump);
        this.map.removePieceFrom(jumpOverLocation);
        this.map.movePiece(jump.getOrigin(), jump.getDestination());
    }
    
    private Location getJumpOverLocation(Move jump) {
        // The direction from origin to destination, taken once, is the captured square: (2,5) to
        // (4,3) is NORTHEAST, giving (3,4).
        Direction haalDirectie = CheckersMap.getMovingDirection(jump.getOrigin(),jump.getDestination());
                
        return CheckersMap.getRelativeLocation(jump.getOrigin(), haalDirectie);
    }
    
    private boolean canUpgradeToKing(Location location) {
        // Red is promoted on row 0 and black on the last row (7 on an 8-row board); a square that
        // already holds a king is never upgraded.
        return !this.map.hasKingAt(location) && (this.map.hasRedPiece(location) && location.getRow() == 0
                || this.map.hasBlackPiece(location) && location.getRow() == this.map.getRows() - 1);
    }
    
    public void endTurn() {
        // Clearing lastMoveIsJump stops the next player's men from jumping backwards.
        this.activePlayer = getOpponentOf(activePlayer);
        this.lastMoveIsJump = false;
    }
    
    private Player getOpponentOf(Player playerToCheck) {
        return playerToCheck == this.red ? this.black : this.red;
    }

	//////////
	// MISC //
	//////////
    
    public boolean isGameOver() {
        // The game ends when the active player has no capture and no step, which includes having
        // no pieces left.
        return getAllLegalMoves().isEmpty();
    }
   
    public CheckersMap getMap() {
        return this.map;
    }
    
    protected Player getActivePlayer() {
        return this.activePlayer;
    }
    
    public boolean mustJump() {
        return this.mustJump;
    }
    
	@Override
    public String toString() {
        return map.toString();
    }
    
    /**
     * Prints both lists separately, without the capture-first filter of getAllLegalMoves.
     */
    public void printMoves() {
        System.out.println("possible jumps: " + getLegalJumps());
        System.out.println("possible moves: " + getLegalMoves());
    }
    
}
