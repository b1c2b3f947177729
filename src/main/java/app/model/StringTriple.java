/*
 * Value key of three strings. Equals requires all three to match, and hashCode XORs their hashes
 * and caches the result in the object.
 */
package app.model;

public final class StringTriple {
   public String group;
   public String name;
   public String version;
   public int cachedHash = -1;

   public StringTriple(String group, String name, String version) {
      this.group = group;
      this.name = name;
      this.version = version;
   }

   @Override
   public final boolean equals(Object o) {
      boolean isTriple = o instanceof StringTriple;
      boolean fallback = false;
      if (!isTriple) {
         return false;
      }

      StringTriple other = (StringTriple)o;
      boolean result = fallback;
      // Fields are compared by calling equals on this object's values, so a null group, name or
      // version here throws NullPointerException.
      if (this.group.equals(other.group)) {
         if (this.name.equals(other.name)) {
            if (this.version.equals(other.version)) {
               result = true;
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // hash is computed lazily and cached; -1 marks "not yet computed"
      if (this.cachedHash == -1) {
         // If the combined hash happens to be -1, it is recomputed on every call, which still
         // returns the right value.
         this.cachedHash = this.group.hashCode() ^ this.name.hashCode() ^ this.version.hashCode();
      }

      return this.cachedHash;
   }
}
