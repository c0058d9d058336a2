/*
 * Joins a prefix and a category into the name of a per-category question table.
 */
package app.util;

public class QueryBuilder {

    /**
     * The table that holds a category's questions: the prefix followed by the category, so
     * "Questions" and "1" give "Questions1".
     */
    public static String buildTableName(String prefix, String category) {
        return prefix + category;
    }
}
