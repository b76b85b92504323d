/*
 * Runs the text game in a separate JVM with the test's classpath, types a script into its standard
 * input and checks the printed text and the exit code.
 */
package be.briletix.checkers.ui.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CheckersCMDTest {

    private static String run(String input, int expectedExitCode) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), CheckersCMD.class.getName())
                .redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // Standard error is merged into the output, and everything is read before waiting, so the
        // child cannot stall on a full pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(expectedExitCode, process.waitFor());
        return output;
    }

    @Test
    public void playsTypedMovesAnswersBadInputAndQuits() throws Exception {
        // The input 1 picks the first listed move, the empty line and 99 draw the error messages,
        // and quit must end the program with code 0.
        String output = run("1\n\n99\nquit\n", 0);

        assertTrue(output.contains("RED make your move:\n1. -> [from=(1,5), to=(2,4)]\n"));
        assertTrue(output.contains("Move result = CONTINUE\nGame state = PLAYING\n"));
        assertTrue(output.contains("4 --R-----\n5 ---R-R-R\n"));
        assertTrue(output.contains("BLACK make your move:"));
        assertTrue(output.contains("No input, please try again"));
        assertTrue(output.contains("Please choose a nr between 1 and 7"));
    }

    @Test
    public void crowningHandsTheTurnOver() throws Exception {
        // the tenth move, black's fifth, crowns a man from (0,6) on (1,7)
        String output = run("2\n2\n4\n4\n2\n1\n2\n4\n2\n2\nquit\n", 0);

        // Cutting the output at the crowning result makes the next board and prompt the ones
        // checked: row 7 shows the new king, and red moves next.
        String afterCrowning = output.substring(output.indexOf("Move result = CROWNED"));
        assertTrue(afterCrowning.contains("7 -k-R-R-R\nRED make your move:"));
    }
}
