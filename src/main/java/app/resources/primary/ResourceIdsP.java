/*
 * Holds one static int value, ida, in a non-final field that callers may read or reassign.
 */
package app.resources.primary;

public abstract class ResourceIdsP {
    public static int ida = 	 2132017156  ;

}
