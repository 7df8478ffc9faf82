package array;

import java.lang.reflect.Array;
import java.util.HashSet;
import java.util.Set;

/**
 * Static set and equality helpers, plus per-instance array factories.
 */
public final class ArrayUtils {

   /**
    * Each factory is created on first request and then reused by this instance.
    */
   private BooleanArrayFactory booleanFactory = null;
   private ByteArrayFactory byteFactory = null;
   private ShortArrayFactory shortFactory = null;
   private IntArrayFactory intFactory = null;
   private LongArrayFactory longFactory = null;
   private FloatArrayFactory floatFactory = null;
   private DoubleArrayFactory doubleFactory = null;

   /**
    * A null array gives an empty set. Duplicates collapse to one entry, and a null element is kept
    * as a single null.
    */
   public static <T> HashSet<T> toHashSet(final T[] a) {
      final HashSet<T> s = new HashSet<T>();
      if (a != null) {
         for (final T e : a) {
            s.add(e);
         }
      }
      return s;
   }

   /**
    * o must be a non-null array, otherwise Array.getLength throws. Contents are read at comparison
    * time, so later changes to o are seen.
    */
   public static Object arrayEqualityWrapper(final Object o)
   {
      final int length = Array.getLength(o);
      final Class<?> oClass = o.getClass();

      return new Object()
      {
         @Override
         public boolean equals(final Object otherObject)
         {
            // The wrapper equals itself. Any other object must be a raw array, because another
            // wrapper's class never matches oClass.
            if (otherObject != this)
            {
               // The runtime class must match exactly: an Integer[] never equals an Object[] with
               // the same contents.
               if (otherObject == null || otherObject.getClass() != oClass)
               {
                  return false;
               }

               if (Array.getLength(otherObject) != length)
               {
                  return false;
               }

               for (int i = 0; i < length; i++)
               {
                  // Array.get boxes primitives, so int[] elements compare by value. Nested arrays
                  // compare only by identity.
                  final Object bbo = Array.get(o, i);
                  final Object abo = Array.get(otherObject, i);

                  // A null element matches only null. Otherwise the wrapped element's equals
                  // decides.
                  if (bbo != abo && (bbo == null || !bbo.equals(abo)))
                  {
                     return false;
                  }
               }
            }

            return true;
         }
      };
   }

   /**
    * Always builds a new set and never modifies the inputs. A null set or a null array counts as
    * empty.
    */
   public static <T> HashSet<T> union(Set<T> set, final T[] a) {
      final HashSet<T> s = new HashSet<T>();
      if (set != null) {
         s.addAll(set);
      }
      if (a != null) {
         for (final T e : a) {
            s.add(e);
         }
      }
      return s;
   }

   /**
    * Returns the boolean array allocator for this instance.
    *
    * @return the boolean array allocator for this instance.
    */
   public BooleanArrayFactory getBooleanFactory() {
      if (booleanFactory == null) {
         booleanFactory = new BooleanArrayFactory();
      }
      return booleanFactory;
   }

   /**
    * Returns the byte array allocator for this instance.
    *
    * @return the byte array allocator for this instance.
    */
   public ByteArrayFactory getByteFactory() {
      if (byteFactory == null) {
         byteFactory = new ByteArrayFactory();
      }
      return byteFactory;
   }

   /**
    * Returns the double array allocator for this instance.
    *
    * @return the double array allocator for this instance.
    */
   public DoubleArrayFactory getDoubleFactory() {
      if (doubleFactory == null) {
         doubleFactory = new DoubleArrayFactory();
      }
      return doubleFactory;
   }

   /**
    * Returns the float array allocator for this instance.
    *
    * @return the float array allocator for this instance.
    */
   public FloatArrayFactory getFloatFactory() {
      if (floatFactory == null) {
         floatFactory = new FloatArrayFactory();
      }
      return floatFactory;
   }

   /**
    * Returns the integer array allocator for this instance.
    *
    * @return the integer array allocator for this instance.
    */
   public IntArrayFactory getIntFactory() {
      if (intFactory == null) {
         intFactory = new IntArrayFactory();
      }
      return intFactory;
   }

   /**
    * Returns the long array allocator for this instance.
    *
    * @return the long array allocator for this instance.
    */
   public LongArrayFactory getLongFactory() {
      if (longFactory == null) {
         longFactory = new LongArrayFactory();
      }
      return longFactory;
   }

   /**
    * Returns the short array allocator for this instance.
    *
    * @return the short array allocator for this instance.
    */
   public ShortArrayFactory getShortFactory() {
      if (shortFactory == null) {
         shortFactory = new ShortArrayFactory();
      }
      return shortFactory;
   }


   /**
    * Allocator for boolean arrays.
    */
   public static final class BooleanArrayFactory extends ArrayFactory<boolean[]> {
      @Override
      public final boolean[] create(final int size) {
         // A size of zero gives an empty array. A negative size throws NegativeArraySizeException.
         return new boolean[size];
      }
   }

   /**
    * Allocator for byte arrays.
    */
   public static final class ByteArrayFactory extends ArrayFactory<byte[]> {
      @Override
      public final byte[] create(final int size) {
         return new byte[size];
      }
   }

   /**
    * Allocator for short arrays.
    */
   public static final class ShortArrayFactory extends ArrayFactory<short[]> {
      @Override
      public final short[] create(final int size) {
         return new short[size];
      }
   }

   /**
    * Allocator for integer arrays.
    */
   public static final class IntArrayFactory extends ArrayFactory<int[]> {
      @Override
      public final int[] create(final int size) {
         return new int[size];
      }
   }

   /**
    * Allocator for long arrays.
    */
   public static final class LongArrayFactory extends ArrayFactory<long[]> {
      @Override
      public final long[] create(final int size) {
         return new long[size];
      }
   }

   /**
    * Allocator for float arrays.
    */
   public static final class FloatArrayFactory extends ArrayFactory<float[]> {
      @Override
      public final float[] create(final int size) {
         return new float[size];
      }
   }

   /**
    * Allocator for double arrays.
    */
   public static final class DoubleArrayFactory extends ArrayFactory<double[]> {
      @Override
      public final double[] create(final int size) {
         return new double[size];
      }
   }
}
