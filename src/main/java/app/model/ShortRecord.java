/*
 * Mutable record of six shorts, a count and a ready flag. The constructor fills only the first
 * three shorts, so the rest stay zero and ready stays false.
 */
package app.model;

public final class ShortRecord {
   public short first;
   public short second;
   public short third;
   public short fourth;
   public short fifth;
   public short sixth;
   public int count;
   public boolean ready;

   public ShortRecord(short first, short second, short third) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.ready = false;
   }
}
