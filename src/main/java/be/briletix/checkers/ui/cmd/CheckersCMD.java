/*
 * Text-mode human-versus-human game: the constructor starts it and then loops forever, reading one
 * line per pass from standard input. Each pass prints the board and a numbered list of the current
 * player's legal moves, and typing a number plays that move; quit exits the program.
 */
package be.briletix.checkers.ui.cmd;

import be.briletix.checkers.model.CheckersGameFactory;
import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.model.game.GameState;
import be.briletix.checkers.model.game.Move;
import be.briletix.checkers.model.game.MoveResult;

import java.util.List;
import java.util.Scanner;

public class CheckersCMD {

    private CheckersGame game;

    public CheckersCMD() {
        game = CheckersGameFactory.get().createHumanVsHumanGame();
        game.start();
        Scanner scanner = new Scanner(System.in);
        while(true) {
            loop(scanner);
        }
    }

    private void loop(Scanner scanner) {
        System.out.print(game.toString());
        System.out.println(game.getCurrentPlayer() + " make your move:");
        List<Move> moves = game.getLegalMoves();
        printLegalMoves(moves);
        String line = scanner.nextLine().trim();
        if(line.trim().equals("")) {
            System.err.println("No input, please try again");
        } else if (!line.equals("quit") && (game.getGameState() == GameState.GAME_OVER || game.getGameState() == GameState.DRAW)) {
            System.out.println("GAME OVER!");
        }else {
            if(line.equals("quit")) {
                System.exit(0);
            }else {
                int choice;
                try {
                    choice = Integer.parseInt(line);
                } catch (NumberFormatException ex) {
                    // Non-numeric input becomes 0, which falls outside the valid range and is
                    // reported below.
                    choice = 0;
                }
                // Choices are 1-based: with three legal moves, entering 2 plays moves.get(1).
                if(choice > 0 && choice <= moves.size()) {
                    Move move = moves.get(choice-1);
                    MoveResult moveResult = game.performMove(move);
                    System.out.println("Move result = " + moveResult);
                    System.out.println("Game state = " + game.getGameState());
                    // A MUST_JUMP result leaves the turn open, so the same player moves again on
                    // the next pass.
                    if(moveResult != MoveResult.MUST_JUMP) {
                        game.endTurn();
                    }
                } else {
                    System.err.println("Please choose a nr between 1 and " + moves.size());
                }
            }
        }
    }

    private void printLegalMoves(List<Move> moves) {
        for(int i=0; i< moves.size(); i++) {
            System.out.println(i+1 + ". -> " + moves.get(i));
        }
    }

    /**
     * Takes the single digits at positions 0 and 2, so 3,4 gives new Location(3, 4).
     */
    private Location readLocation(String line) {
        int locX = Integer.parseInt(line.substring(0,1));
        int locY = Integer.parseInt(line.substring(2,3));
        return new Location(locX, locY);
    }

    public static void main(String[] args) {
        new CheckersCMD();
    }
}
