package c;

/**
 * Builds SQL where-clauses for VideoDatabaseHelper.
 */
public final class SqlClauses {
    public static String append(String clause, String more) {
        return clause + more;
    }
}
