/*
 * Mutable record that pairs name and label strings with three shorts and a byte array. The
 * constructor sets every field except data, which stays null until assigned.
 */
package app.model;

public final class StringShortRecord {
   public byte[] data;
   public String name;
   public short kind;
   public String label;
   public short length;
   public short offset;

   public StringShortRecord(String name, short kind, String label, short length, short offset) {
      this.name = name;
      this.kind = kind;
      this.label = label;
      this.length = length;
      this.offset = offset;
   }
}
