/**
 * Holds a fraction as an int numerator and denominator, built from text such as "3/4", from ints,
 * or by copying another instance. The two-argument constructor, the text constructor when the text
 * has a slash, and every arithmetic result built through them call simplify, which makes the
 * denominator positive and divides out common factors. The setters, copy and one- and
 * zero-argument constructors store values without simplifying.
 */
public class Rational
{
	private int numerator;
	private int denominator;
	
	public Rational(String s)
	{
		int fBar = s.indexOf("/");
		if (fBar == -1)
		{
			numerator = Integer.parseInt(s);
			denominator = 1;
		}
		else 
		{
			numerator = Integer.parseInt(s.substring(0, fBar));
			denominator = Integer.parseInt(s.substring(fBar+1));
			simplify();
		}
	}
	
	public Rational(int n, int d)
	{
		numerator = n;
		denominator = d;
		simplify();
	}
	
	public Rational(int n)
	{
		numerator = n;
		denominator = 1;
	}
	
	public Rational()
	{
		numerator = 0;
		denominator = 1;
	}
	
	public Rational(Rational r)
	{
		numerator = r.getNumerator();
		denominator = r.getDenominator();
	}
	
	public void setNumerator(int n)
	{
		numerator = n;
	}
	
	public int getNumerator()
	{
		return numerator;
	}
	
	public void setDenominator(int d)
	{
		denominator = d;
	}
	
	public int getDenominator()
	{
		return denominator;
	}
	
	public double value()
	{
		return ((double) numerator / (double) denominator);
	}
	
	public Rational reciprocal()
	{
		// Going through the two-argument constructor moves any sign back to the numerator, e.g.
		// -2/3 gives 3/-2, which simplify turns into -3/2.
		return new Rational(this.getDenominator(), this.getNumerator());
	}
	
	@Override
	public String toString()
	{
		if (denominator == 1)
		{
			return Integer.toString(numerator);
		}
		return (Integer.toString(numerator) + "/" + Integer.toString(denominator));
	}
	
	public String toString(int n)
	{
		// Builds the same text as toString(), then pads it; 1/2 with n = 5 gives "  1/2".
		String s = (Integer.toString(numerator) + "/" + Integer.toString(denominator));
		if (denominator == 1)
		{
			s = Integer.toString(numerator);
		}
		
		// left-pad with spaces to at least n characters
		while (s.length() < n)
		{
			s = " " + s;
		}
				
		return s;
	}
	
	public Rational multiply(Rational b)
	{
		Rational retval;
		int n = this.getNumerator() * b.getNumerator();
		int d = this.getDenominator() * b.getDenominator();
		retval = new Rational(n, d);
		return retval;
	}
	
	public Rational add(Rational b)
	{
		Rational retval;
		// Cross-multiplies over the product of denominators: 1/2 + 1/3 gives (1*3 + 1*2)/(2*3) =
		// 5/6.
		int n = this.getNumerator() * b.getDenominator() + b.getNumerator() * this.getDenominator();
		int d = this.getDenominator() * b.getDenominator();
		retval = new Rational(n, d);
		return retval;
	}
	
	public void simplify()
	{
		// Keeps the sign on the numerator so the denominator stays positive.
		if (denominator < 0)
		{
			numerator *= -1;
			denominator *= -1;
		}
		
		// divide out common factors by trial division over 2 and odd numbers
		int p = 2;
		// Trial divisors go 2, 3, 5, 7, ..., each divided out as often as it fits; 12/18 becomes
		// 6/9 at p = 2 and 2/3 at p = 3, then p = 5 exceeds 3 and stops.
		while (p <= Math.max(numerator, denominator))
		{
			
			while ((numerator % p == 0) && (denominator % p == 0))
			{
				numerator /= p;
				denominator /= p;
			}
			
			if (p == 2)
			{
				p++;
			}
			else
			{
				p+=2;
			}
		}
		
		// Any zero becomes 0/1.
		if (numerator == 0)
		{
			denominator = 1;
		}
		
		if (numerator == denominator)
		{
			denominator = 1;
			numerator = 1;
		}
	}
}
