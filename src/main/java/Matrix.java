/**
 * Grid of Rational entries with in-place row operations, cofactor determinant and inverse by row
 * reduction.
 */
public class Matrix {
	private int rows;
	private int cols;
	Rational[][] m;
	
	//Creates an rxc matrix filled with 0s
	public Matrix(int r, int c) {
		rows = r;
		cols = c;
		m = new Rational[rows][cols];
		for (int i = 0; i < rows; i++){
			for (int j = 0; j < cols; j++){
				m[i][j] = new Rational();
			}
		}
	}
	
	/**
	 * Copies cell references; row operations here always store new values through set, so edits to
	 * one grid never show in the other.
	 */
	public Matrix(Matrix o) {
		rows = o.getRows();
		cols = o.getCols();
		m = new Rational[rows][cols];
		for (int i = 0; i < rows; i++){
			for (int j = 0; j < cols; j++){
				m[i][j] = o.get(i,j);
			}
		}
	}
	
	//Creates a Matrix from a string of standard form of matrix
	public Matrix(String s) {
		// Rows split on newlines and columns on single spaces, so a double space yields an empty
		// token.
		String[] r = s.split("\n");
		rows = r.length;
		String[] c = r[0].split(" ");
		cols = c.length;
		m = new Rational[rows][cols];
	
		for (int i = 0; i < rows; i++){
			c = r[i].split(" ");
			cols = c.length;
			for (int j = 0; j < cols; j++){
					set(i,j,new Rational(c[j]));
			}
		}
	}
	
	public int getRows (){
		return rows;
	}
	
	public int getCols (){
		return cols;
	}
	
	public void set (int r, int c, Rational q) {
		m[r][c] = q;
	}
	
	public Rational get (int r, int c) {
		return m[r][c];
	}
	
	public String toString() {
		String result="";
		for (int i = 0; i < rows; i++){
			for (int j = 0; j < cols; j++){
				result += m[i][j].toString() + " ";
			}
			result += "\n";
		}
		return result;
	}

	public String toString(int n) {
		String result="";
		for (int i = 0; i < rows; i++){
			for (int j = 0; j < cols; j++){
				result += m[i][j].toString(n);
			}
			result += "\n";
		}
		return result;
	}

	public void swap(int row1, int row2){
		for (int j=0; j < cols; j++){
			Rational q = get(row1,j);
			set(row1,j,get(row2,j));
			set(row2,j,q);
		}
	}
	
	public void multiply(int row, Rational number){
		for (int j=0; j < cols; j++){
			Rational q = number.multiply(get(row,j));
			set(row,j,q);
		}
	}
	/**
	 * Row2 becomes number * row1 + row2, and row1 is left unchanged.
	 */
	public void addMultiple(int row1, Rational number, int row2){
		for (int j=0; j < cols; j++){
			Rational q = number.multiply(get(row1,j));
			q = q.add(get(row2,j));
			set(row2,j,q);
		}
	}
	
	//returns null if the matrix is not square
	public Rational det() {
		if (rows != cols) {
			return null;
		}
		else {
			return det(this);		}
	}
	
	
	/**
	 * Expands along row 0 with sign (-1)^j. For [[a,b],[c,d]] it gives a*d - b*c. Cost grows
	 * factorially with size.
	 */
	public Rational det(Matrix m) {
		if (m.getRows () == 1){
			return m.get(0,0);
		}
		else{
			Rational result = new Rational(0);
			for (int j = 0; j < m.getCols(); j++) {
				Rational cofactor = new Rational((int)(Math.pow(-1,j)));
				cofactor= cofactor.multiply(m.get(0,j));
				cofactor = cofactor.multiply(det(m.minor(0,j)));
				result = result.add(cofactor);
			}
			return result;
		}
	}
	
	//creates a submatrix with row r and col c knocked out
	public Matrix minor(int r, int c) {
		// Maps each kept cell past row r or column c one place up or left. Removing (0,1) from 3x3
		// keeps columns 0 and 2.
		Matrix result = new Matrix (rows-1, cols-1);
		for (int i = 0; i < r; i++) {
			for (int j = 0; j < c; j++) {
				result.set(i,j,get(i,j));
			}
			for (int j = c+1; j < cols; j++) {
				result.set(i,j-1,get(i,j));
			}
		}
		for (int i = r+1; i < rows; i++) {
			for (int j = 0; j < c; j++) {
				result.set(i-1,j,get(i,j));
			}
			for (int j = c+1; j < cols; j++) {
				result.set(i-1,j-1,get(i,j));
			}
		}
		return result;
	}

	//alters this matrix to be in rref
	public void rref() {
		// Each pivot is the first nonzero entry at or below row i in column j: it is swapped up to
		// row i, scaled to 1, and the entries above and below it are cleared. A column with no
		// pivot is passed over.
		int i = 0;
		for (int j = 0; j < cols && i < rows; j++) {
			int p = i;
			while (p < rows && get(p,j).value() == 0) {
				p++;
			}
			if (p == rows) continue;
			swap(i, p);
			multiply(i, get(i,j).reciprocal());
			for (int k = 0; k < rows; k++) {
				Rational q = get (k, j);
				// Negated so that adding the pivot row zeroes this entry.
				q= q.multiply(new Rational(-1));
				if (k != i) addMultiple(i, q, k);
			}
			i++;
		}
	}

	//augment with identity and row reduce to get the inverse matrix
	public static Matrix inverse(Matrix m) {
		if (m.det() == null || m.getRows() != m.getCols()) {
			return null;
		}
		// n x 2n layout [m | I]; after rref the right half holds the inverse.
		Matrix aug = new Matrix(m.getRows(), 2*(m.getRows()));
		
		for (int i=0; i <aug.getRows(); i++){
			for (int j=0; j <aug.getRows(); j++) { //1-half stored in original
				aug.set(i,j, m.get(i,j));
				if (i==j) {
					aug.set (i,j+aug.getRows(), new Rational(1)); //identity matrix stored in other half
				} else {
					aug.set (i,j+aug.getRows(), new Rational(0)); //zeros everywhere else
				}
			}
		}
		aug.rref(); //1s along the diagonal, inverse in the right half
		
		Matrix result = new Matrix(m.getRows(), m.getRows());
		for (int i=0; i<m.getRows(); i++) {
			for (int j=0; j<m.getCols(); j++) {
				result.set(i,j,aug.get(i,j+m.getCols()));
			}
		}
		return result;
	}



}
