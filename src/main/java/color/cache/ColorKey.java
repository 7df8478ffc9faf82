/*
 * Holds a key made of two ints and an optional ExpressionGroups owner. Its equals and hashCode
 * compare by value, so equal keys match the same entry in hash-based collections.
 */
package color.cache;

import conversion.ExpressionGroups;

public class ColorKey {
    private int first;
    private int second;
    private ExpressionGroups owner;

    public ColorKey(int first, int second, ExpressionGroups owner) {
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    public int getSecond() {
        return this.second;
    }

    public ExpressionGroups getOwner() {
        return this.owner;
    }

    public int getFirst() {
        return this.first;
    }

    @Override
    public boolean equals(Object o) {
        // self check
        if (this == o)
            return true;

        // null check
        if (o == null)
            return false;

        // type check and cast
        if (!(o instanceof ColorKey)) {
            return false;
        }
        ColorKey ck = (ColorKey) o;

        // field comparison
        if (this.getFirst() != ck.getFirst())
            return false;
        if (this.getSecond() != ck.getSecond())
            return false;
        // A null owner matches only another null owner; otherwise the owner's own equals decides.
        if (this.getOwner() != null) {
            if (!this.getOwner().equals(ck.getOwner()))
                return false;
        } else if (ck.getOwner() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((first × 31) + second) × 31 + owner hash, with a null owner
        // counting as 0. For example, first 1, second 2 and no owner give (1 × 31 + 2) × 31 =
        // 1023. Keys that are equal under equals hash alike as long as the owner's hashCode agrees
        // with its equals.
        int hashcode = 0;
        hashcode = hashcode * 31 + this.getFirst();
        hashcode = hashcode * 31 + this.getSecond();
        hashcode = hashcode * 31 + (this.getOwner() != null ? this.getOwner().hashCode() : 0);
        return hashcode;
    }
}
