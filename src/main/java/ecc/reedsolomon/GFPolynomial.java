/*
 * Models a polynomial over a GenericGF field, with coefficients held from the highest degree down
 * to the constant. The constructor trims leading zeros, so only the zero polynomial starts with 0,
 * and isZero and getDegree depend on that. Addition, multiplication, scaling and evaluation use
 * XOR for field addition and the field's multiply for products. Each returns a new normalised
 * polynomial, the same instance or the field's zero.
 */
package ecc.reedsolomon;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GFPolynomial {
    public final GenericGF galoisField;
    /**
     * Index 0 holds the highest-degree term. When no trimming is needed, the caller's array is
     * kept as passed rather than copied.
     */
    public final int[] coefficients;

    public GFPolynomial(GenericGF galoisField, int[] coefficients) {
        // An empty array is rejected; the zero polynomial must be given as at least one 0.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.galoisField = galoisField;
        int length = coefficients.length;
        // Strip leading zero coefficients, keeping a single zero for the zero polynomial
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // Trimming example: {0, 0, 3, 5} gives firstNonZero = 2 and stores {3, 5}, while {0,
            // 0} gives firstNonZero = length and collapses to {0}.
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] newCfs = new int[length - firstNonZero];
            this.coefficients = newCfs;
            System.arraycopy(coefficients, firstNonZero, newCfs, 0, newCfs.length);
            return;
        }
        this.coefficients = coefficients;
    }

    public final int getCoefficient(int degree) {
        int[] iArr = this.coefficients;
        // Converts a degree to an array index from the end. With {3, 5}, degree 0 gives 5 and
        // degree 1 gives 3. A degree above getDegree() throws ArrayIndexOutOfBoundsException.
        return iArr[(iArr.length - 1) - degree];
    }

    public final boolean isZero() {
        // Sufficient only because the constructor guarantees that a leading 0 occurs solely in
        // {0}.
        return this.coefficients[0] == 0;
    }

    public final GFPolynomial addOrSubtract(GFPolynomial other) {
        if (!this.galoisField.equals(other.galoisField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] smallerCoefficients = this.coefficients;
            int[] largerCoefficients = other.coefficients;
            // Orders the arrays so that the shorter one is aligned with the low-order end of the
            // longer one.
            if (smallerCoefficients.length > largerCoefficients.length) {
                smallerCoefficients = other.coefficients;
                largerCoefficients = this.coefficients;
            }
            int[] sumDiff = new int[largerCoefficients.length];
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            // The longer operand's extra high-order terms are copied unchanged. For example, {1,
            // 2, 3} plus {4, 5} gives lengthDiff 1, producing {1, 2^4, 3^5}.
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
            // Addition and subtraction in GF(2^n) are both XOR
            for (int i = lengthDiff; i < largerCoefficients.length; i++) {
                sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
            }
            // Passing the sum through the constructor removes any leading terms that XOR
            // cancelled, such as when equal polynomials yield {0}.
            return new GFPolynomial(this.galoisField, sumDiff);
        }
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final GFPolynomial multiply(GFPolynomial other) {
        if (!this.galoisField.equals(other.galoisField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero() || other.isZero()) {
            return this.galoisField.zero;
        } else {
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            // The product has length aLength + bLength - 1, so degrees add. Each pair of terms i
            // and j is XOR-accumulated into index i + j.
            int[] product = new int[((aLength + bLength) - 1)];
            for (int i = 0; i < aLength; i++) {
                int aCoeff = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    product[i + j] ^= this.galoisField.multiply(aCoeff, bCoefficients[j]);
                }
            }
            return new GFPolynomial(this.galoisField, product);
        }
    }

    /**
     * Scalars 0 and 1 take shortcuts; any other scalar multiplies every coefficient in the field.
     */
    public final GFPolynomial scale(int scalar) {
        if (scalar == 0) {
            return this.galoisField.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] coefficients2 = this.coefficients;
        int size = coefficients2.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = this.galoisField.multiply(coefficients2[i], scalar);
        }
        return new GFPolynomial(this.galoisField, product);
    }

    public final GFPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.galoisField.zero;
        } else {
            int[] iArr = this.coefficients;
            int size = iArr.length;
            // Multiplies by coefficient times x^degree. The extra degree slots stay 0 from array
            // initialisation, so {3, 5} with degree 2 becomes {3c, 5c, 0, 0}.
            int[] product = new int[(degree + size)];
            for (int i = 0; i < size; i++) {
                product[i] = this.galoisField.multiply(iArr[i], coefficient);
            }
            return new GFPolynomial(this.galoisField, product);
        }
    }

    public final int evaluateAt(int a) {
        if (a == 0) {
            // At x = 0 only the constant term survives.
            return getCoefficient(0);
        }
        int[] cffs = this.coefficients;
        if (a == 1) {
            // At x == 1 the value is the sum (XOR) of all coefficients
            int result = 0;
            for (int i : cffs) {
                GenericGF genericGF = GenericGF.AZTEC_DATA_12;
                result ^= i;
            }
            return result;
        }
        // Horner's method
        int result2 = cffs[0];
        int size = cffs.length;
        for (int i2 = 1; i2 < size; i2++) {
            result2 = this.galoisField.multiply(a, result2) ^ cffs[i2];
        }
        return result2;
    }

    @Override
    public final String toString() {
        int ai;
        String str;
        // Builds terms from the highest degree down, skipping zero coefficients and writing each
        // coefficient as a power of the generator through logTable.
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    ai = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                    ai = coefficient;
                } else {
                    ai = coefficient;
                }
                // A coefficient of 1 is omitted except on the constant term. For example,
                // coefficient 1 at degree 2 prints just "x^2".
                if (degree == 0 || ai != 1) {
                    if (ai == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Log 0 prints as "1", log 1 as "a" and any larger log n as "a^n".
                    int log = this.galoisField.logTable[ai];
                    if (log == 0) {
                        str = "1";
                    } else if (log == 1) {
                        str = "a";
                    } else {
                        StringBuilder append = new StringBuilder("a^");
                        append.append(log);
                        str = append.toString();
                    }
                    result.append(str);
                }
                // Degree 1 prints as "x", higher degrees as "x^d", and the constant term gets no
                // variable.
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
