package util;

import java.util.Arrays;
import array.ArrayFactory;
import tree.Branch;
import tree.Leaf;

public enum ArrayOps {
	;

	@SafeVarargs
	public static <T> T[] asArray(final T...p) { return p; }

	public static <T> T[] concat(final T[]...arrays) {
		// The component type of T[][] taken twice is T's runtime class, so the result has the
		// callers' element type. Null arrays are skipped.
		final T[] newArray = (T[]) ArrayFactory.newArray(arrays.getClass().getComponentType().getComponentType(), totalLength(arrays));
		int pos = 0;
		for(int i=0, l=arrays.length; i<l; i++) {
			if(arrays[i] != null) {
				System.arraycopy(arrays[i], 0, newArray, pos, arrays[i].length);
				pos += arrays[i].length;
			}
		}
		return newArray;
	}

	/**@param arrays
	 * @return the concatenation of the non-null arrays */
	public static Leaf[] concatLeafArrays(final Leaf[]... arrays) {
		final Leaf[] newA = new Leaf[totalLength(arrays)];
		int i=0;
		for(final Leaf[] a : arrays) {
			if(a != null) {
				System.arraycopy(a, 0, newA, i, a.length);
				i += a.length;
			}
		}
		return newA;
	}

	/**@param arrays
	 * @return the concatenation of the non-null arrays */
	public static Branch[] concatBranchArrays(final Branch[] ...arrays) {
		final Branch[] newA = new Branch[totalLength(arrays)];
		int i=0;
		for(final Branch[] a : arrays) {
			if(a != null) {
				System.arraycopy(a, 0, newA, i, a.length);
				i+= a.length;
			}
		}
		return newA;
	}

	// index of key if found, otherwise the insertion point (minus one unless f is set)
	public static int binarySearchIndex(final int[] a, final int start, final int end, final int key, final boolean f) {
		final int i = Arrays.binarySearch(a, start, end, key);
		// Arrays.binarySearch returns -(insertion point)-1 on a miss; e.g. {1,3,5} with key 4
		// gives -3, so 1 is returned, or 2 when f is set.
		return i>=0?i:-(i+1) - (f?0:1);
	}

	public static Leaf[] appendLeaves(final Leaf[] a, final Leaf...v) {
		return concatLeafArrays(a, v);
	}
	public static Branch[] appendBranches(final Branch[] a, final Branch...v) {
		return concatBranchArrays(a, v);
	}

	@SafeVarargs
	public static <T> int totalLength(final T[]...arrays) {
		int l = 0;
		for(T[] a : arrays) {
			if(a != null) l += a.length;
		}
		return l;
	}

	/** sorts the array in place and returns its distinct values in ascending order
	 * (a new array if duplicates were removed, otherwise the given one). */
	public static int[] uniqueSorted(final int[] out) {
		final int len = out.length;
		// An empty array skips the scan and comes back unchanged.
		int count = 1, i = 0;
		// look for unique array fast path: already sorted
		boolean unique = true, sorted = true;
		int next, prev;
		// The scan stops at the first descent, and then unique is also false, so the dedup pass
		// runs after sorting.
		for(; i<len-1 && sorted;) {
			prev = out[i];
			next = out[++i];
			if (prev >  next) sorted = unique = false;
			if (prev == next) unique = false;
		}
		if(!sorted) Arrays.sort(out);
		if(!unique) { // check count before
			for(i=0; i<len-1; i++) if (out[i] < out[i+1]) count++;
			if (count<len) {
				final int[] v = new int[count];
				count=0;
				// Copies the left value of each strict ascent, and the last value is added after
				// the loop; e.g. {1,1,2} gives {1,2}.
				for(i=0; i<len-1;) if(out[i]<out[++i]) v[count++]=out[i-1];
				v[count] = out[len-1];
				return v;
			}
		}
		return out;
	}

	public static int newCapacity(final int capacity, final int n) {
		// Grows by n, clamped to at least 1 and at most half the capacity; e.g. 10 with n=3 gives
		// 13, with n=20 gives 15.
		return capacity + Math.max(1, Math.min(n, capacity>>1));
	}
}
