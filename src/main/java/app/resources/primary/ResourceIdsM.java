/*
 * Holds a single static int value, ida, read or reassigned through the class name.
 */
package app.resources.primary;

public abstract class ResourceIdsM {
    public static int ida = 	 2131755010  ;

}
