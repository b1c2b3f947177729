/*
 * Hash-map key built from an index, a name, a descriptor and a tag. Equals compares fields
 * according to the tag, and hashCode returns a value computed once in the constructor.
 */
package app.model;

public final class ConstantKey {
   /**
    * Every instance starts with tag 18, so equals takes the index, name and descriptor branch
    * unless this public field is changed.
    */
   public int tag = 18;
   public int index;
   public String name;
   public String descriptor;
   public int hash;

   public ConstantKey(int index, String name, String descriptor) {
      this.index = index;
      this.name = name;
      this.descriptor = descriptor;
      // XOR binds looser than +, so this is (index + nameHash * descHash) ^ tag. For example,
      // index 1 with hashes 2 and 3 and tag 18 gives 7 ^ 18 = 21. A null name or descriptor throws
      // here.
      this.hash = index + name.hashCode() * descriptor.hashCode() ^ this.tag;
   }

   @Override
   public final boolean equals(Object o) {
      boolean isKey = o instanceof ConstantKey;
      boolean fallback = false;
      if (!isKey) {
         return false;
      } else {
         ConstantKey other = (ConstantKey)o;
         // Keys with different tags are never equal, whatever their other fields hold.
         if (this.tag != other.tag) {
            return false;
         } else {
            boolean result;
            switch(this.tag) {
            case 3:
            case 4:
               return this.index == other.index;
            case 5:
            case 6:
               return true;
            case 12:
               result = fallback;
               if (this.name.equals(other.name)) {
                  result = fallback;
                  if (this.descriptor.equals(other.descriptor)) {
                     result = true;
                  }
               }

               return result;
            // With tag 18, the index, the name and the descriptor must all match.
            case 18:
               result = fallback;
               if (this.index == other.index) {
                  result = fallback;
                  if (this.name.equals(other.name)) {
                     result = fallback;
                     if (this.descriptor.equals(other.descriptor)) {
                        result = true;
                     }
                  }
               }

               return result;
            default:
               throw new RuntimeException("unsupported constant type");
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }
}
