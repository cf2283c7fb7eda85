/*
 * Does arithmetic modulo the prime 929, with 3 as generator. Power and log tables are built once,
 * so multiply and inverse become table lookups. FIELD is the shared instance, and zero and one are
 * its constant polynomials.
 */
package galois;

import poly.Polynomial;

public final class GaloisField929 {

    public static final GaloisField929 FIELD = new GaloisField929(929, 3);
    public final int[] expTable;
    public final int[] logTable;
    public final Polynomial zero;
    public final Polynomial one;

    public GaloisField929(int fieldSize, int generator) {
        expTable = new int[fieldSize];
        logTable = new int[fieldSize];
        int i = 1;
        // Example: expTable holds 3^j mod 929, giving 1, 3, 9, 27 and so on. The last slot, 3^928,
        // is 1 by Fermat's little theorem.
        for (int j = 0; j < fieldSize; j++) {
            expTable[j] = i;
            i = i * generator % fieldSize;
        }

        // The loop stops before j = 928, so logTable[1] stays 0 and is not overwritten with 928.
        for (int j = 0; j < fieldSize - 1; j++) {
            logTable[expTable[j]] = j;
        }

        zero = new Polynomial(this, new int[]{0});
        one = new Polynomial(this, new int[]{1});
    }

    public int add(int a, int b) {
        return (a + b) % 929;
    }

    public int subtract(int a, int b) {
        // Adding 929 first keeps the result non-negative for inputs from 0 to 928.
        return (a + 929 - b) % 929;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo 928, the order of the nonzero elements. Example: 3*9 has logs
        // 1+2=3, which gives 27.
        return expTable[(logTable[a] + logTable[b]) % 928];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // logTable: a -> i, logTable[a] = i;(expTable[i] = a)
        // a * b = 1, log(a * b) = log(1) (mod 929 - 1),  log(a) + log(b) = log(1) (mod 929 - 1)
        // log(b) = log(1) - log(a) (mod 929 - 1)
        return expTable[929 - logTable[a] - 1];
    }


    public Polynomial monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient returns the shared zero polynomial instead of a new array.
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        // The array has degree+1 entries: the coefficient at index 0 followed by degree zeros.
        coefficients[0] = coefficient;
        return new Polynomial(this, coefficients);
    }
}
