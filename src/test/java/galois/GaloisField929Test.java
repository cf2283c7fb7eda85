/*
 * Checks that, for every nonzero element, a times its inverse is 1 and a plus (0 minus a) is 0,
 * then checks the degrees of monomials.
 */
package galois;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GaloisField929Test {
    @Test
    public void fieldAndPolynomials() {
        GaloisField929 f = GaloisField929.FIELD;
        for (int a = 1; a < 929; a++) {
            assertEquals(1, f.multiply(a, f.inverse(a)));
            assertEquals(0, f.add(a, f.subtract(0, a)));
        }
        assertEquals(3, f.monomial(3, 5).getDegree());
        assertEquals(5, f.monomial(3, 5).coefficients[0]);
        assertEquals(0, f.monomial(3, 0).getDegree());
        assertEquals(0, f.one.getDegree());
    }
}
