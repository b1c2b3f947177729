/*
 * Plain mutable holder for three ints and a short kind, set by the constructor with no checks.
 */
package app.model;

public final class IntShortRecord {
   public int start;
   public int end;
   public int mid;
   public short kind;

   public IntShortRecord(int start, int end, int mid, short kind) {
      this.start = start;
      this.end = end;
      this.mid = mid;
      this.kind = kind;
   }
}
