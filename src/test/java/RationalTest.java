/*
 * Checks that parsing and the constructor keep the sign on the numerator and give lowest terms,
 * and that sum, product and reciprocal come back reduced.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RationalTest {
	@Test
	public void parsingKeepsTheSignInTheNumeratorAndLowestTerms() {
		assertEquals("-3/2", new Rational("6/-4").toString());
		assertEquals("-3/2", new Rational("-12/8").toString());
		// Zero prints as 0 whatever the sign of the denominator.
		assertEquals("0", new Rational("0/-5").toString());
		assertEquals("1", new Rational("7/7").toString());
		assertEquals("-7", new Rational("-7").toString());
	}

	@Test
	public void arithmetic() {
		assertEquals("5/6", new Rational(1, 2).add(new Rational(1, 3)).toString());
		assertEquals("0", new Rational(1, 2).add(new Rational(-1, 2)).toString());
		assertEquals("-1/2", new Rational(-2, 3).multiply(new Rational(3, 4)).toString());
		// The reciprocal of -2/3 keeps the sign on the numerator.
		assertEquals("-3/2", new Rational(-2, 3).reciprocal().toString());
		assertEquals(0.75, new Rational("3/4").value(), 0);
	}
}
