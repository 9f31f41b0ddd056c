/*
 * Drives both screens through the same user jobs: the parameterized runner builds each test once
 * with "MatrixApp" and once with "MatrixApplet". Tests act only through press, which fires a
 * button's action on the event thread while a second thread answers the dialogs it shows. Results
 * are then read from the text area and from matrices a and b by reflection, compared in their
 * toString form of one row per line with a space after each entry.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * Jobs 1 to 9, run the same over MatrixApp and MatrixApplet: a button is pressed on the event
 * thread as a user would, and press answers the dialogs it shows.
 */
@RunWith(Parameterized.class)
public class JobsTest {
	/**
	 * The toString form of the 2 x 2 identity, which both screens hold as a and as b before any
	 * job.
	 */
	static final String IDENTITY = "1 0 \n0 1 \n";

	@Parameters(name = "{0}")
	public static Object[] screens() {
		return new Object[] {"MatrixApp", "MatrixApplet"};
	}

	ActionListener ui;

	public JobsTest(String screen) {
		if (screen.equals("MatrixApp")) {
			ui = new MatrixApp();
		} else {
			MatrixApplet applet = new MatrixApplet();
			// The applet gets init by hand, as a host would; MatrixApp needs only its constructor.
			applet.init();
			ui = applet;
		}
	}

	/**
	 * getDeclaredField looks only at the class itself, so each named field must be declared in
	 * both screens, not inherited, and readable from this package.
	 */
	Object field(String name) throws Exception {
		return ui.getClass().getDeclaredField(name).get(ui);
	}

	String text() throws Exception {
		return ((TextArea) field("t")).getText();
	}

	String a() throws Exception {
		return field("a").toString();
	}

	String b() throws Exception {
		return field("b").toString();
	}

	/**
	 * Presses a button and answers each dialog it shows, in turn: the dialog's text fields, or its
	 * text area, get the given texts and OK is pressed; an empty answer keeps what the dialog
	 * shows, and a null one closes the dialog.
	 */
	void press(String button, String[]... answers) throws Exception {
		// Errors on the answering thread would otherwise be lost, so they are kept here and
		// rethrown after join.
		List<Throwable> failures = new ArrayList<>();
		// The answerer runs beside the event thread, so it can fill each dialog while
		// actionPerformed is still under way; it gives one answer per dialog, in order.
		Thread answerer = new Thread(() -> {
			try {
				for (String[] answer : answers) {
					answer(showingDialog(), answer);
				}
			} catch (Throwable e) {
				failures.add(e);
			}
		});
		answerer.start();
		ActionEvent click = new ActionEvent(field(button), ActionEvent.ACTION_PERFORMED, "");
		// invokeAndWait returns only when the handler has finished, and join then waits for any
		// answers not yet given.
		SwingUtilities.invokeAndWait(() -> ui.actionPerformed(click));
		answerer.join();
		if (!failures.isEmpty()) {
			throw new AssertionError(failures.get(0));
		}
	}

	/**
	 * Polls up to 500 times, 20 ms apart, about ten seconds in all, and returns the first showing
	 * JDialog that Window.getWindows lists.
	 */
	static JDialog showingDialog() throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					return (JDialog) w;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no dialog showed");
	}

	static void answer(JDialog dialog, String[] texts) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// A null answer closes the dialog by its window-closing event, as the close box would.
			if (texts == null) {
				dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
				return;
			}
			List<Component> fields = new ArrayList<>();
			List<JButton> buttons = new ArrayList<>();
			collect(dialog, fields, buttons);
			// Fields are filled in the order collect found them; a shorter answer leaves the rest
			// as prefilled, and a longer one fails on get and reaches press through the answerer.
			for (int i = 0; i < texts.length; i++) {
				Component f = fields.get(i);
				if (f instanceof JTextComponent) {
					((JTextComponent) f).setText(texts[i]);
				} else {
					((TextComponent) f).setText(texts[i]);
				}
			}
			// The OK label comes from the look and feel, so it matches the label the option pane
			// shows.
			for (JButton button : buttons) {
				if (button.getText().equals(UIManager.getString("OptionPane.okButtonText"))) {
					button.doClick();
				}
			}
		});
	}

	/**
	 * Walks the tree depth first; text components and buttons are taken before the Container test,
	 * so neither is searched inside.
	 */
	static void collect(Container c, List<Component> fields, List<JButton> buttons) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTextComponent || child instanceof TextComponent) {
				fields.add(child);
			} else if (child instanceof JButton) {
				buttons.add((JButton) child);
			} else if (child instanceof Container) {
				collect((Container) child, fields, buttons);
			}
		}
	}

	/**
	 * The edit job shows two dialogs: the order as rows then columns, then the entries, one row
	 * per line.
	 */
	void enter(String rows, String cols, String entries) throws Exception {
		press("editButton", new String[] {rows, cols}, new String[] {entries});
	}

	@Test
	public void startShowsTheIdentityOfOrderTwo() throws Exception {
		// Each entry is right-aligned in seven characters, and a blank line ends the matrix.
		assertEquals("Order of this matrix is 2 x 2\n      1      0\n      0      1\n\n", text());
		assertEquals(IDENTITY, a());
		if (ui instanceof Frame) {
			assertEquals("Matrix App 1.0", ((Frame) ui).getTitle());
		}
	}

	@Test
	public void editMatrixReplacesTheMatrixAndPrefillsTheNextDialog() throws Exception {
		enter("2", "3", "1 2 3\n-4 5/6 6");
		assertEquals("1 2 3 \n-4 5/6 6 \n", a());
		// Editing replaces a without taking a snapshot, so b still holds the identity.
		assertEquals(IDENTITY, b());
		assertTrue(text().startsWith("Order of this matrix is 2 x 3\n      1      2      3\n     -4    5/6      6\n"));
		// An empty answer keeps the prefilled entries: the current matrix for the same order, and
		// for order 3 x 2, ones on the diagonal and zeros elsewhere.
		press("editButton", new String[] {"2", "3"}, new String[0]);
		assertEquals("1 2 3 \n-4 5/6 6 \n", a());
		press("editButton", new String[] {"3", "2"}, new String[0]);
		assertEquals("1 0 \n0 1 \n0 0 \n", a());
	}

	@Test
	public void editMatrixWithABadOrderKeepsTheMatrix() throws Exception {
		press("editButton", new String[] {"two", "2"});
		assertTrue(text().contains("Huh? try again - only one space between columns"));
		assertEquals(IDENTITY, a());
		assertEquals(IDENTITY, b());
	}

	@Test
	public void closingTheEntriesDialogKeepsTheMatrix() throws Exception {
		press("editButton", new String[] {"2", "3"}, null);
		assertEquals(IDENTITY, a());
		assertTrue(text().startsWith("Order of this matrix is 2 x 2\n"));
	}

	@Test
	public void editMatrixWithABadEntryKeepsTheMatrixAndItsSnapshot() throws Exception {
		// The swap makes a differ from the identity in b, showing that a failed edit leaves both
		// as they were.
		press("swapButton", new String[] {"1", "2"});
		enter("2", "2", "1 2\n3 x");
		assertTrue(text().contains("Huh? try again - only one space between columns"));
		assertEquals("0 1 \n1 0 \n", a());
		assertEquals(IDENTITY, b());
	}

	@Test
	public void determinant() throws Exception {
		// Expanding along the first row gives 2*0 - 1*(-2) + 1*(-3) = -1.
		enter("3", "3", "2 1 1\n1 3 2\n1 0 0");
		press("detButton");
		assertTrue(text().endsWith("The Determinant is -1\n"));
		enter("2", "3", "1 2 3\n4 5 6");
		press("detButton");
		assertTrue(text().endsWith("The determinent is undefined for non-square matrices\n"));
	}

	@Test
	public void inverse() throws Exception {
		enter("3", "3", "2 1 1\n1 3 2\n1 0 0");
		press("invButton");
		assertTrue(text().endsWith("The Inverse of this matrix is \n"
				+ "      0      0      1\n     -2      1      3\n      3     -1     -5\n\n"));
		enter("2", "2", "1 2\n2 4");
		press("invButton");
		assertTrue(text().endsWith("This matrix is singular\n"));
		enter("2", "3", "1 2 3\n4 5 6");
		press("invButton");
		assertTrue(text().endsWith("This matrix is not square\n"));
	}

	@Test
	public void rrefShowsTheFormOfACopy() throws Exception {
		enter("2", "2", "2 4\n3 4");
		press("rrefButton");
		// 2 4 / 3 4 has determinant -4, so it reduces to the identity, while a and b stay as they
		// were.
		assertTrue(text().endsWith("The row reduced echelon form of this matrix is\n      1      0\n      0      1\n\n"));
		assertEquals("2 4 \n3 4 \n", a());
		assertEquals(IDENTITY, b());
	}

	@Test
	public void swap() throws Exception {
		enter("3", "1", "1\n2\n3");
		// Rows are numbered from 1; the swap takes a snapshot first, so b holds the order before
		// it.
		press("swapButton", new String[] {"1", "3"});
		assertEquals("3 \n2 \n1 \n", a());
		assertEquals("1 \n2 \n3 \n", b());
		assertTrue(text().contains("r1 <-> r3\n"));
		// A word for a row and a row past the end both fail with one message and take no snapshot.
		press("swapButton", new String[] {"one", "2"});
		assertTrue(text().endsWith("Can't swap those rows. Try again\n\n"));
		assertEquals("3 \n2 \n1 \n", a());
		assertEquals("1 \n2 \n3 \n", b());
		press("swapButton", new String[] {"1", "4"});
		assertTrue(text().endsWith("Can't swap those rows. Try again\n\n"));
		assertEquals("1 \n2 \n3 \n", b());
	}

	@Test
	public void multiply() throws Exception {
		press("multButton", new String[] {"2", "-3/4"});
		assertEquals("1 0 \n0 -3/4 \n", a());
		assertEquals(IDENTITY, b());
		assertTrue(text().endsWith("R2 = -3/4 * r2\n      1      0\n      0   -3/4\n\n"));
		press("multButton", new String[] {"1", "1/"});
		assertTrue(text().endsWith("Something is wrong: bad row or malformed number. Try again\n\n"));
		assertEquals("1 0 \n0 -3/4 \n", a());
	}

	@Test
	public void addAMultiple() throws Exception {
		enter("2", "2", "1 2\n3 4");
		// The answers are the source row, the multiplier, then the target row: 3 4 plus -3 times 1
		// 2 gives 0 -2.
		press("addButton", new String[] {"1", "-3", "2"});
		assertEquals("1 2 \n0 -2 \n", a());
		assertTrue(text().contains("R2 = -3 * r1 + r2\n"));
		press("addButton", new String[] {"1", "2", "3"});
		assertTrue(text().endsWith("Something is wrong: bad row or malformed number. Try again\n\n"));
		assertEquals("1 2 \n0 -2 \n", a());
		// b keeps the snapshot from the good add, as the failed one takes none.
		assertEquals("1 2 \n3 4 \n", b());
	}

	@Test
	public void undoTradesPlacesWithTheSnapshot() throws Exception {
		enter("2", "2", "1 2\n3 4");
		// Undo trades a and b, so a second undo brings back the entered matrix.
		press("undoButton");
		assertEquals(IDENTITY, a());
		assertTrue(text().endsWith("Undo selected\n      1      0\n      0      1\n"));
		press("undoButton");
		assertEquals("1 2 \n3 4 \n", a());
	}
}
