/*
 * Offers the same matrix explorer as an applet: the host calls init, which builds the text area,
 * the buttons and a default 2 x 2 identity. The handlers below work as in the desktop window. The
 * shown matrix is a and the one before the last change is b; each edit or row operation stores a
 * copy of a in b, and Undo swaps them, so only one step can be undone. rows and cols hold the
 * order last entered and size both the editing template and parseMatrix. No window listener is
 * added, since the applet has no frame of its own.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class MatrixApplet extends Applet implements ActionListener  {
	
	TextArea t;
	Button editButton, detButton, invButton, rrefButton, swapButton, multButton, addButton, undoButton;
	int rows, cols;
	Matrix a,b;
	final int WIDTH = 7;
	
	JTextField r, c; 
	
   
    
    /**
     * Setup lives here rather than in a constructor because the applet host calls init before
     * showing the applet.
     */
    public void init(){
    	r = (new JTextField("2"));
		c = (new JTextField("2"));
				    	
    	t = new TextArea();
		t.setFont(new Font("Courier", Font.BOLD, 20));
		t.setForeground(new Color(251,182,0));//Gold
		t.setBackground(new Color(44,23,0));//Brown
		t.setEditable(false);
			
		//set up the default matrix, identity of size 2
		rows=2;
		cols=2;
		// a is filled with zeros first because parseMatrix copies a into b and would fail on a
		// null a.
		a = new Matrix (rows, cols);
		parseMatrix(identityString(2, 2));
		// Replaces the zero matrix parseMatrix saved, so Undo before any change keeps the
		// identity.
		b = new Matrix (a);
		
		 //make the buttons
		  editButton = new Button ("Edit Matrix");
		  editButton.addActionListener(this);
		  
		  detButton = new Button ("Determinant");
		  detButton.addActionListener(this);

		  invButton = new Button ("Inverse");
		  invButton.addActionListener(this);

		  rrefButton = new Button ("rref");
		  rrefButton.addActionListener(this);
		  
		  swapButton = new Button ("Swap");
		  swapButton.addActionListener(this);
		  
		  multButton = new Button ("Multiply");
		  multButton.addActionListener(this);

		  addButton = new Button ("Add a Multiple");
		  addButton.addActionListener(this);
		  
		  undoButton = new Button ("Undo");
		  undoButton.addActionListener(this);
		  
		  setLayout (new BorderLayout());
		  add(t, BorderLayout.CENTER);

		  Panel buttonPanel = new Panel(new FlowLayout());
		  buttonPanel.add(editButton);
		  buttonPanel.add(detButton);
		  buttonPanel.add(invButton);
		  buttonPanel.add(swapButton);
		  buttonPanel.add(multButton);
		  buttonPanel.add(addButton);
		  buttonPanel.add(rrefButton);
		  buttonPanel.add(undoButton);
		  
		  add(buttonPanel, BorderLayout.NORTH);
    }
	
	/**
	 * Buttons are matched by reference; Determinant, Inverse and rref only report on a and never
	 * touch b.
	 */
	public void actionPerformed(ActionEvent e) {
		Object buttonPressed=e.getSource();
		
		if (buttonPressed==editButton){
			doEditDialog();
			t.append("\n");
		}else if (buttonPressed==swapButton) {
			doSwapDialog();
			t.append("\n");
		} else if (buttonPressed == detButton) {
			if (a.getRows() != a.getCols()){
				t.append("The determinent is undefined for non-square matrices\n");
			} else {
				t.append("The Determinant is "+a.det()+"\n");
			}
		} else if (buttonPressed == invButton) {
			if (a.getRows() != a.getCols()) {
				t.append("This matrix is not square\n");
			} else if (a.det().value() == 0) {
				t.append("This matrix is singular\n");
			} else {
			t.append("The Inverse of this matrix is \n"+Matrix.inverse(a).toString(WIDTH)+"\n");
			} 
		} else if (buttonPressed == multButton) {
			doMultDialog();
			t.append("\n");
		} else if (buttonPressed == rrefButton) {
			// rref alters its own matrix, so it works on a copy.
			Matrix d = new Matrix(a);
			d.rref();
			t.append("The row reduced echelon form of this matrix is\n"+d.toString(WIDTH)+"\n");
		} else if (buttonPressed == addButton){
			doAddDialog();
			t.append("\n");
		} else if (buttonPressed == undoButton){
			// Exchange through c; a second Undo brings the later matrix back.
			Matrix c = new Matrix(a);
			a = new Matrix(b);
			b = new Matrix(c);
			t.append("Undo selected"+"\n"+a.toString(WIDTH));
		} 
	}
	
	/**
	 * Same layout as Matrix.toString, with each entry followed by one space and each row by a
	 * newline: for 3 and 2 it gives "1 0 \n0 1 \n0 0 \n".
	 */
	public String identityString(int r, int c){
		String result ="";
		for (int i = 0; i < r; i++) {
			for (int j = 0; j < c; j++) {
				if (i == j) {
					result+="1 ";
				} else {
					result += "0 ";
				}
			}
			result += "\n";
		}
		return result;
	}
	
			public void doEditDialog(){
			JComponent[] order = {new JLabel("rows: "), r, new JLabel("cols: "), c};
			JOptionPane.showMessageDialog(this, order, "Order of Matrix", JOptionPane.PLAIN_MESSAGE);
			// The order fields are set before the matrix dialog because parseMatrix sizes its
			// result from them; the catch reports a non-integer order and any failure reading the
			// matrix text.
			try {
				rows = Integer.parseInt(r.getText());
				cols = Integer.parseInt(c.getText());
				doMatrixDialog();
				t.append("\n");
					} 
			catch (Exception exception){t.append("\nHuh? try again - only one space between columns");	}
			}
		
	public void doSwapDialog(){
		JTextField r1 = new JTextField("1");
		JTextField r2 = new JTextField("2");

		JComponent[] swap = {new JLabel("Swap row: "), r1, new JLabel("with row: "), r2};
		JOptionPane.showMessageDialog(this, swap, "Swap 2 Rows", JOptionPane.PLAIN_MESSAGE);

		try {
			int row1 = Integer.parseInt(r1.getText());
			int row2 = Integer.parseInt(r2.getText());
			// b takes the snapshot only once the swap succeeds. Rows are 1-based.
			Matrix c = new Matrix (a);
			// An invalid row throws at the first get, before any set, so a is untouched.
			a.swap(row1-1, row2-1);
			b = c;
			t.append("r"+row1+" <-> r"+row2+"\n"+ a.toString(WIDTH));
		}
		catch (Exception exception){t.append("\nCan't swap those rows. Try again\n"); 
		}
		
	
	}

	public void doMultDialog(){
		JTextField r = new JTextField("1");
		JTextField q = new JTextField("1");

		JComponent[] mult = {new JLabel("Multiply row: "), r, new JLabel("by what number: "), q};
		JOptionPane.showMessageDialog(this, mult, "Multiply a Row", JOptionPane.PLAIN_MESSAGE);
			try {
				int row = Integer.parseInt(r.getText());
				Rational number = new Rational(q.getText());//note we use rationals
				// b takes the snapshot only once the row is multiplied, so bad input leaves undo
				// intact.
				Matrix c = new Matrix (a);
				// multiply reads each entry before writing it, so an invalid row fails with no
				// entry changed.
				a.multiply(row-1, number);
				b = c;
				t.append("R"+row+" = "+number.toString()+" * r"+row+"\n"+a.toString(WIDTH));
		}
			catch (Exception exception){t.append("\nSomething is wrong: bad row or malformed number. Try again\n"); 
			}
	}

	public void doAddDialog(){
		JTextField r1 = new JTextField("1");
		JTextField q = new JTextField("1");
		JTextField r2 = new JTextField("2");
		JComponent[] addDialog = {new JLabel("Multiply row: "), r1,new JLabel("by what number: "), q, new JLabel ("and add it to what row: "), r2};
			JOptionPane.showMessageDialog(this, addDialog, "Add a Multiple of a Row and Add it to Another Row", JOptionPane.PLAIN_MESSAGE);
			try {
				int row1 = Integer.parseInt(r1.getText());
				int row2 = Integer.parseInt(r2.getText());
				Rational number = new Rational(q.getText());//note we use rationals
				Matrix c = new Matrix (a);
				// Adds number times row1 into row2: rows 1 and 2 with factor -2 set row 2 to row 2
				// minus twice row 1.
				a.addMultiple(row1-1, number,row2-1);
				b = c;
				t.append("R"+row2+" = "+number.toString()+" * r"+row1+" + r" +row2+"\n"+a.toString(WIDTH));
		}
			catch (Exception exception){t.append("\nSomething is wrong: bad row or malformed number. Try again\n"); 
			}
		
	}

	//editted matrix gets put back into t
			public void doMatrixDialog(){
			String sample = identityString(rows, cols);
			// The current entries are offered if the order is unchanged, otherwise an identity
			// template; both use single spaces so parseMatrix can split them.
			if (rows == a.getRows() && cols == a.getCols()) sample = a.toString();
			Object[] o = new Object[1];
			TextArea m = new TextArea(sample);
			m.setFont(new Font("Courier", Font.BOLD, 20));
			o[0]=m;
			int res= JOptionPane.showConfirmDialog(this, o, "Enter Matrix Values (separate columns with a single space)", JOptionPane.OK_CANCEL_OPTION);
			// Only OK goes on: Cancel, or closing the dialog, leaves the matrix as it was.
			if (res != JOptionPane.OK_OPTION) {
				return;
			}
			parseMatrix(m.getText());		
			}
		

	/**
	 * Only the first rows lines, and the first cols entries of each, are read, and extra text is
	 * ignored. A short line or a missing row throws out of bounds.
	 */
	public void parseMatrix (String s){
		// Every entry is read before a and b change, so a text that fails leaves both as they were.
		Matrix m = new Matrix (rows, cols);
		String[] r = s.split("\n");
		for (int i = 0; i < rows; i++){
				String[] c = r[i].split(" ");
			for (int j = 0; j < cols; j++){
				m.set(i,j,new Rational(c[j]));
			}
		}
		//keep the old matrix in b for undo
		b = new Matrix (a);
		a = m;
			
		// setText clears earlier output, so each newly entered matrix starts a fresh log.
		t.setText("Order of this matrix is "+rows+" x "+cols+"\n");
			t.append(a.toString(WIDTH));
			t.append("\n");
			
	}
	
	
}
