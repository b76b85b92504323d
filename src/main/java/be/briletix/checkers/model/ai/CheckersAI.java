/*
 * Plays an AI turn through the UI controller the way two clicks would. A SimpleAI picks the move,
 * the origin tile is selected at once, and the destination tile is selected later on a timer
 * thread. The wait before the second selection is shorter when fewer legal moves exist. Each
 * CheckersAI holds its own Timer thread named "AI".
 */
package be.briletix.checkers.model.ai;

import be.briletix.checkers.model.ai.manual.SimpleAI;
import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.model.game.Move;
import be.briletix.checkers.ui.shared.CheckersController;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CheckersAI {
    private final CheckersGame game;
    private final CheckersController controller;

    private final AIMoveStrategy ai;
    private final Timer timer = new Timer("AI");

    public CheckersAI(CheckersGame game, CheckersController controller) {
        this.game = game;
        this.controller = controller;
        this.ai = new SimpleAI(game, new CheckersBoardEvaluator());
    }

    public void move() {
        Move move = ai.createMove();

        Location from = move.getOrigin();
        controller.selectTile(from.getCol(), from.getRow());

        // The delay is in milliseconds: 100 for one legal move, 300 for two and 500 for three or
        // more. The 1000 default remains only when the list is empty.
        long delay = 1000;
        List<Move> legalMoves = game.getLegalMoves();
        if(legalMoves.size() == 1) {
            delay = 100;
        } else if(legalMoves.size() == 2) {
            delay = 300;
        } else if(legalMoves.size() >= 3) {
            delay = 500;
        }

        timer.schedule(new MoveTask(move), delay);
    }

    private class MoveTask extends TimerTask {
        private final Move move;

        private MoveTask(Move move) {
            this.move = move;
        }

        public void run() {
            Location to = move.getDestination();
            // This runs on the timer thread, not on the thread that called move(), so the second
            // selectTile call arrives from a different thread.
            controller.selectTile(to.getCol(), to.getRow());
        }
    }

}
