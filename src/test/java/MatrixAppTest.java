import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MatrixAppTest {
	/**
	 * Run in a JVM of its own by the test below: starts the program as a user does, closes its
	 * window, and exits with 3 if the program goes on.
	 */
	public static void main(String[] args) {
		MatrixApp.main(args);
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && f.getTitle().equals("Matrix App 1.0")) {
				f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
			}
		}
		System.exit(3);
	}

	@Test
	public void mainOpensTheWindowAndClosingItEndsTheProgram() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), "MatrixAppTest").inheritIO().start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
	}
}
