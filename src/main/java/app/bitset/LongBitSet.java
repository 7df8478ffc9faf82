/*
 * Keeps a set of non-negative bit indices as an array of environment-backed long cells, plus an
 * environment-backed count of words in use. Bit i lives in word i >> 6 at position i & 63; Java
 * applies that position by masking the shift count. The setters grow the array and raise
 * wordsInUse through ensureBitCapacity, and the single-bit and range clears lower it through
 * shrinkWordsInUse. Searches, cardinality, length, equals and hashCode read only the first
 * wordsInUse words.
 */
package app.bitset;

import java.lang.reflect.Array;

import org.chocosolver.memory.IEnvironment;
import org.chocosolver.memory.IStateBitSet;
import org.chocosolver.memory.IStateInt;
import org.chocosolver.memory.IStateLong;

/**
 * Bit set stored as 64-bit words held in IEnvironment cells. wordsInUse counts the words that may hold set
 * bits, and words at or past it stay zero. The clearing operations trim the count so that the last
 * counted word is nonzero. equals and hashCode depend on that trimming.
 */
public class LongBitSet implements IStateBitSet {

    /**
     * Plain Java array whose length is the capacity. ensureCapacity swaps it for a larger copy,
     * while the cell values live in the environment.
     */
    protected IStateLong[] words;
    private final IEnvironment factory;
    /**
     * Number of leading words that may be nonzero; every index at or above it reads as clear.
     */
    protected final IStateInt wordsInUse;

    public LongBitSet(IEnvironment factory) {
        this.factory = factory;
        wordsInUse = factory.makeInt(0);
        // 64 bits gives one initial word, since wordIndex(63) + 1 = 1.
        allocateWords(64);
    }

    public LongBitSet(IEnvironment factory, int nbits) {
        this.factory = factory;
        wordsInUse = factory.makeInt(0);
        if (nbits < 0) {
            throw new NegativeArraySizeException("nbits < 0: " + nbits);
        }
        allocateWords(nbits);
    }

    /**
     * Keeps the runtime array type of original, so the words array is still an IStateLong[] after
     * growth.
     */
    public static <T> T[] copyOf(T[] original, int newLength) {
        return copyOfAsType(original, newLength, (Class<? extends T[]>) original.getClass());
    }

    public static <T, U> T[] copyOfAsType(U[] original, int newLength,
                                          Class<? extends T[]> newType) {
        // Object[] gets a plain array, and other types go through Array.newInstance. Slots past
        // original.length stay null for the caller to fill.
        @SuppressWarnings("unchecked")
        T[] copy = ((Object) newType == (Object) Object[].class)
                ? (T[]) new Object[newLength]
                : (T[]) Array.newInstance(newType.getComponentType(), newLength);
        System.arraycopy(original, 0, copy, 0,
                Math.min(original.length, newLength));
        return copy;
    }

    /**
     * Rejects negative indices and reversed ranges; an empty range with fromIndex == toIndex
     * passes, and callers return early on it.
     */
    private static void checkRange(int fromIndex, int toIndex) {
        if (fromIndex < 0)
            throw new IndexOutOfBoundsException("fromIndex < 0: " + fromIndex);
        if (toIndex < 0)
            throw new IndexOutOfBoundsException("toIndex < 0: " + toIndex);
        if (fromIndex > toIndex)
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex +
                    " > toIndex: " + toIndex);
    }


    /**
     * Raises wordsInUse to cover wordIndex, growing the array first so the count never exceeds
     * words.length. It never lowers the count, and the newly counted word stays zero until the
     * caller writes a bit into it.
     */
    private void ensureBitCapacity(int wordIndex) {
        int required = wordIndex + 1;
        if (wordsInUse.get() < required) {
            ensureCapacity(required);
            wordsInUse.set(required);
        }
    }

    private void allocateWords(int nbits) {
        // nbits of 0 gives wordIndex(-1) + 1 = 0 words, because the arithmetic shift keeps -1;
        // nbits of 65 gives 2 words.
        words = new IStateLong[wordIndex(nbits - 1) + 1];
        for (int i = 0; i < words.length; i++) {
            words[i] = factory.makeLong(0);
        }
    }

    /**
     * Walks down from the last counted word past zero words and stores the new count only if it
     * dropped, so the last counted word is nonzero; if every word is zero the count becomes 0.
     */
    private void shrinkWordsInUse() {
        int idx = wordsInUse.get();
        int i = idx - 1;
        while (i >= 0 && words[i].get() == 0) i--;
        if (i + 1 < idx) wordsInUse.set(i + 1);
    }

    protected static int wordIndex(int bitIndex) {
        // Arithmetic shift divides by 64, so bit 130 is in word 2.
        return bitIndex >> 6;
    }

    @Override
    public int prevSetBit(int fromIndex) {
        if (fromIndex < 0)
            return -1;

        int u = wordIndex(fromIndex);
        // Every bit past the used words is clear, so the answer is the highest set bit overall,
        // length() - 1, which is -1 for an empty set.
        if (u >= wordsInUse.get()) return length() - 1;

        // The unsigned shift by -(fromIndex + 1), taken mod 64, keeps bits 0 through fromIndex &
        // 63. For fromIndex 70 it shifts by 57 and leaves the low 7 bits.
        long word = words[u].get() & (-1L >>> -(fromIndex + 1));

        while (true) {
            if (word != 0)
                return (u + 1) * 64 - 1 - Long.numberOfLeadingZeros(word);
            if (u-- == 0)
                return -1;
            word = words[u].get();
        }
    }

    @Override
    public void clear(int fromIndex, int toIndex) {
        checkRange(fromIndex, toIndex);

        if (fromIndex == toIndex) return;

        int used = wordsInUse.get();
        int startWordIndex = wordIndex(fromIndex);
        // Nothing at or past wordsInUse is set, so a range starting there has nothing to clear.
        if (startWordIndex >= used) return;
        int endWordIndex = wordIndex(toIndex - 1);
        // A range running past the used words is cut at length(), which lies in the last used
        // word, so the steps below touch no word beyond the count.
        if (endWordIndex >= used) {
            endWordIndex = used - 1;
            toIndex = length();
        }

        // Shifts use only the low six bits of the index. fromIndex 70 keeps bits 6 and up of its
        // word; toIndex 70 becomes a shift of 58 and keeps bits 0 through 5. A toIndex that is a
        // multiple of 64 keeps the whole word.
        final long firstWordMask = (-1L << fromIndex);
        final long lastWordMask = (-1L >>> -toIndex);
        if (startWordIndex == endWordIndex) {
            IStateLong n = words[startWordIndex];
            n.set(n.get() & ~(firstWordMask & lastWordMask));
        } else {
            IStateLong n = words[startWordIndex];
            n.set(n.get() & ~firstWordMask);
            for (int i1 = startWordIndex + 1; i1 < endWordIndex; i1++) {
                words[i1].set(0L);
            }
            IStateLong n1 = words[endWordIndex];
            n1.set(n1.get() & ~lastWordMask);
        }
        // Clearing may have zeroed the top used words, so the count is trimmed to keep equals,
        // hashCode and length consistent.
        shrinkWordsInUse();
    }

    @Override
    public int cardinality() {
        int sum = 0;
        for (int i = wordsInUse.get() - 1; i >= 0; i--)
            sum += Long.bitCount(words[i].get());
        return sum;
    }

    @Override
    public void clear() {
        // Zeroes every allocated word, including those past wordsInUse.
        for (IStateLong word : words)
            word.set(0L);
        wordsInUse.set(0);
    }

    @Override
    public void clear(int bitIndex) {
        if (bitIndex < 0)
            throw new IndexOutOfBoundsException("bitIndex < 0: " + bitIndex);

        int wordIndex = wordIndex(bitIndex);
        // A bit beyond the used words is already clear.
        if (wordIndex >= wordsInUse.get()) return;
        IStateLong n = words[wordIndex];
        n.set(n.get() & ~(1L << bitIndex));
        shrinkWordsInUse();
    }

    @Override
    public int nextSetBit(int fromIndex) {
        if (fromIndex < 0) {
            fromIndex = 0;
        }

        int u = wordIndex(fromIndex);
        int used = wordsInUse.get();

        if (u >= used) return -1;
        // Masks off bits below fromIndex in the first word only; later words are read whole.
        long word = words[u].get() & (-1L << fromIndex);
        while (word == 0) {
            // Reaching the count means no set bit remains.
            if (++u == used) return -1;
            word = words[u].get();
        }
        return u * 64 + Long.numberOfTrailingZeros(word);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LongBitSet)) return false;
        if (this == obj) return true;
        LongBitSet other = (LongBitSet) obj;
        // Because clearing trims the count, equal contents imply equal counts, so a mismatch
        // settles inequality without reading words.
        if (wordsInUse.get() != other.wordsInUse.get()) return false;

        for (int i = 0; i < wordsInUse.get(); i++)
            if (words[i].get() != other.words[i].get())
                return false;
        return true;
    }

    @Override
    public int prevClearBit(int fromIndex) {
        if (fromIndex < 0)
            return -1;

        int u = wordIndex(fromIndex);
        // Every bit at or past the used words is clear, so fromIndex itself qualifies.
        if (u >= wordsInUse.get()) return fromIndex;

        // Inverting turns clear bits into ones, so the same leading-zero search as prevSetBit
        // finds the highest clear bit.
        long word = ~words[u].get() & (-1L >>> -(fromIndex + 1));

        while (true) {
            if (word != 0)
                return (u + 1) * 64 - 1 - Long.numberOfLeadingZeros(word);
            if (u-- == 0)
                return -1;
            word = ~words[u].get();
        }
    }

    @Override
    public int nextClearBit(int fromIndex) {
        if (fromIndex < 0) {
            fromIndex = 0;
        }
        int u = wordIndex(fromIndex);
        int used = wordsInUse.get();

        if (u >= used) return fromIndex;
        long word = ~words[u].get() & (-1L << fromIndex);
        while (word == 0) {
            // If all used words are full, the first clear bit is the first index of the unused
            // word, used * 64.
            if (++u == used) return u * 64;
            word = ~words[u].get();
        }
        return u * 64 + Long.numberOfTrailingZeros(word);
    }

    @Override
    public final boolean get(int bitIndex) {
        int i = bitIndex >> 6;
        // 1L << bitIndex picks bit bitIndex & 63 of word i.
        return (i < wordsInUse.get() && ((words[i].get() & (1L << bitIndex)) != 0));
    }

    @Override
    public int hashCode() {
        long h = 1234;
        // Each word is weighted by its position plus one, so equal words at different positions
        // contribute differently. The 64-bit result is folded to an int by xoring its halves.
        for (int i = wordsInUse.get(); --i >= 0; )
            h ^= words[i].get() * (i + 1);
        return (int) ((h >> 32) ^ h);
    }

    public void ensureCapacity(int wordsRequired) {
        if (words.length < wordsRequired) {

            // Growth at least doubles the array, so repeated one-word growth does not copy on
            // every call. Fresh cells start at 0, matching the rule that words past the count are
            // zero.
            int request = Math.max(2 * words.length, wordsRequired);
            int curr_size = words.length;
            words = copyOf(words, request);
            for (int i = curr_size; i < request; i++) {
                words[i] = factory.makeLong(0);
            }

        }
    }

    public int length() {
        int used = wordsInUse.get();
        if (used == 0) return 0;
        // The last used word is nonzero, so its leading zeros locate the top bit. One used word
        // holding only bit 5 gives 64 - 58 = 6.
        return used * 64 - Long.numberOfLeadingZeros(words[used - 1].get());
    }

    @Override
    public boolean isEmpty() {
        return wordsInUse.get() == 0;
    }

    @Override
    public void set(int bitIndex, boolean val) {
        if (val) {
            set(bitIndex);
        } else {
            clear(bitIndex);
        }
    }

    @Override
    public void set(int fromIndex, int toIndex) {
        checkRange(fromIndex, toIndex);

        if (fromIndex == toIndex) return;

        // Word indices use toIndex - 1 because toIndex is exclusive, so the range 60 to 70 spans
        // words 0 and 1.
        int startWordIndex = wordIndex(fromIndex);
        int endWordIndex = wordIndex(toIndex - 1);
        ensureBitCapacity(endWordIndex);  // Ensure enough words for bit set

        // Create masks for start and end words
        long firstWordMask = (-1L << fromIndex);
        long lastWordMask = (-1L >>> -toIndex);

        // Set bits in word ranges
        if (startWordIndex == endWordIndex) {
            // Single word: apply mask for range
            IStateLong n = words[startWordIndex];
            n.set(n.get() | firstWordMask & lastWordMask);
        } else {
            // First word: set bits from fromIndex to end of word
            IStateLong n = words[startWordIndex];
            n.set(n.get() | firstWordMask);

            // Set all bits in intermediate words
            for (int i = startWordIndex + 1; i < endWordIndex; i++) {
                words[i].set(-1L);  // 0xFFFFFFFFFFFFFFFF
            }

            // Last word: set bits up to toIndex
            IStateLong n1 = words[endWordIndex];
            n1.set(n1.get() | lastWordMask);
        }
    }

    @Override
    public int size() {
        // Counts allocated bits, not set bits. It can exceed length() and does not shrink when
        // bits are cleared.
        return words.length * 64;
    }

    @Override
    public void set(int bitIndex) {
        if (bitIndex < 0)
            throw new IndexOutOfBoundsException("bitIndex < 0: " + bitIndex);

        int wordIndex = wordIndex(bitIndex);
        // Grows before the write, so words[wordIndex] exists and the word is counted.
        ensureBitCapacity(wordIndex);
        IStateLong n = words[wordIndex];
        n.set(n.get() | (1L << bitIndex));
    }

    @Override
    public String toString() {
        // Sizes the buffer at about six characters per printed index. Above 128 used words it
        // counts the set bits; otherwise it assumes every bit of the used words is set.
        int numBits = wordsInUse.get() > 128 ?
                cardinality() : wordsInUse.get() * 64;
        StringBuilder b = new StringBuilder(6 * numBits + 2);
        b.append('{');

        int i = nextSetBit(0);
        if (i != -1) {
            b.append(i);
            while (true) {
                i++;
                if ((i = nextSetBit(i)) < 0) break;
                // Prints a whole run of consecutive set bits up to the next clear bit, then
                // resumes the search one past that clear bit.
                int endOfRun = nextClearBit(i);
                do {
                    b.append(", ").append(i);
                } while (++i != endOfRun);
            }
        }

        b.append('}');
        return b.toString();
    }
}
