package app.sollelio;

import java.math.BigInteger;

public class BigIntegerMath {
    public static final BigInteger TWO = new BigInteger("2");

    public static int toIntChecked(BigInteger self) {
        // bitLength excludes the sign bit, so this accepts exactly -2^31 through 2^31-1; -2^31 has
        // bitLength 31 and passes.
        if (self.bitLength() > 31)
            throw new ArithmeticException("BigInteger out of int range");
        return self.intValue();
    }

    /**
     * Conversion method that takes a BigInteger and converts it to long.
     * @param self a BigInteger
     * @return a long
     * @throws ArithmeticException if the BigInteger does not fit into a long
     */
    public static long toLongChecked(BigInteger self) {
        // Same sign-bit rule as toIntChecked, giving the full long range -2^63 through 2^63-1.
        if (self.bitLength() > 63)
            throw new ArithmeticException("BigInteger out of long range");
        return self.longValue();
    }

    /**
     * Calculates the sqrt of the BigInteger to another BigInteger.
     *
     * @param self a BigInteger
     * @return the sqrt of the given BigInteger
     */
    public static BigInteger sqrt(BigInteger self) {
        // zero would otherwise end in a division by zero
        if (self.signum() == 0)
            return BigInteger.ZERO;
        // Newton's method starts at 2^(bitLength/2), close to the root; for 100 (bitLength 7) the
        // first guess is 8.
        BigInteger initial, guess = BigInteger.ZERO.setBit(self.bitLength() / 2), prevGuess = guess;
        do {
            initial = guess;
            guess = guess.add(self.divide(guess)).shiftRight(1);
            // Integer Newton steps can alternate between two values, so the loop also stops when a
            // guess repeats the one from two steps back.
            if (guess.equals(initial) || guess.equals(prevGuess))
                break;
            prevGuess = initial;
        } while (true);
        // when the steps alternate between r and r + 1 the root is the smaller one
        return guess.min(initial);
    }

    public static BigInteger[] sqrtAndRemainder(BigInteger self) {
        BigInteger[] result = new BigInteger[2];
        result[0] = sqrt(self);
        // The remainder is self minus the root squared; for 10 the root is 3, so the result is [3,
        // 1].
        result[1] = self.subtract(square(result[0]));
        return result;
    }

    public static BigInteger square(BigInteger val) {
        return val.multiply(val);
    }
}
