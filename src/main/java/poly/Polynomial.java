package poly;

import java.util.Arrays;

import galois.GaloisField929;

/**
 * A polynomial over GaloisField929; coefficients[0] is the coefficient of the highest degree.
 */
public final class Polynomial {

    public final GaloisField929 field;
    public final int[] coefficients;

    public Polynomial(GaloisField929 field, int[] coefficients) {
        this.field = field;
        // Leading zeros are stripped; the zero polynomial keeps a single 0.
        int first = 0;
        // Stops one short of the end so at least one coefficient is kept. {0, 0, 3, 1} gives {3,
        // 1} with degree 1, and {0, 0} gives {0} with degree 0. An empty array stays empty, with
        // degree -1.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int getDegree() {
        return coefficients.length - 1;
    }
}
