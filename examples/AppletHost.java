// Stands in for the applet viewer or browser that current JDKs lack: it does the host's part for
// MatrixApplet and no more. Run it with Java's source launcher, as the README says.
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletHost {
	public static void main(String[] args) {
		Frame frame = new Frame("MatrixApplet");
		MatrixApplet applet = new MatrixApplet();
		frame.add(applet);
		applet.init();
		applet.start();
		frame.setSize(800, 600);
		// The applet leaves closing to its host.
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) { System.exit(0);}
		});
		frame.setVisible(true);
	}
}
