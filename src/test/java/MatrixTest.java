/*
 * Checks Matrix through its toString form of one row per line with a space after each entry:
 * parsing, determinant, minor, inverse and rref. Determinant and inverse return null when the
 * matrix is not square.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MatrixTest {
	@Test
	public void parsesRowsByLineAndColumnsBySpace() {
		// 4/-6 is put in lowest terms with the sign moved up: -2/3.
		Matrix m = new Matrix("1/2 -3\n0 4/-6");
		assertEquals(2, m.getRows());
		assertEquals(2, m.getCols());
		assertEquals("1/2 -3 \n0 -2/3 \n", m.toString());
	}

	@Test
	public void determinantByCofactors() {
		assertEquals("-2", new Matrix("1 2\n3 4").det().toString());
		assertEquals("-1", new Matrix("2 1 1\n1 3 2\n1 0 0").det().toString());
		assertNull(new Matrix("1 2 3\n4 5 6").det());
	}

	@Test
	public void minorKnocksOutARowAndAColumn() {
		Matrix m = new Matrix("1 2 3\n4 5 6\n7 8 9");
		// Indices count from 0: minor(0, 1) drops the first row and the second column.
		assertEquals("4 6 \n7 9 \n", m.minor(0, 1).toString());
		assertEquals("1 3 \n7 9 \n", m.minor(1, 1).toString());
		assertEquals("1 2 \n4 5 \n", m.minor(2, 2).toString());
	}

	@Test
	public void inverse() {
		// With determinant -2 the inverse is 4 -2 / -3 1 divided by -2.
		assertEquals("-2 1 \n3/2 -1/2 \n", Matrix.inverse(new Matrix("1 2\n3 4")).toString());
		assertEquals("0 0 1 \n-2 1 3 \n3 -1 -5 \n", Matrix.inverse(new Matrix("2 1 1\n1 3 2\n1 0 0")).toString());
		assertNull(Matrix.inverse(new Matrix("1 2")));
	}

	static String rref(String s) {
		Matrix m = new Matrix(s);
		m.rref();
		return m.toString();
	}

	@Test
	public void rrefOfAnyOrderPassesOverColumnsWithNoPivot() {
		assertEquals("1 0 \n0 1 \n0 0 \n", rref("1 2\n3 4\n5 6"));
		assertEquals("1 2 \n", rref("2 4"));
		assertEquals("1 2 0 \n0 0 1 \n", rref("1 2 3\n2 4 7"));
		// Column 1 has no pivot and is passed over, so the 3 becomes the pivot of column 2.
		assertEquals("0 1 \n0 0 \n", rref("0 0\n0 3"));
	}

	@Test
	public void inverseFindsAPivotFurtherDownAndOfASingleEntry() {
		assertEquals("0 0 1 \n1 0 0 \n0 1 0 \n", Matrix.inverse(new Matrix("0 1 0\n0 0 1\n1 0 0")).toString());
		assertEquals("1/5 \n", Matrix.inverse(new Matrix("5")).toString());
	}
}
